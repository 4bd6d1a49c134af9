/*
 * Holds fixed IPv4 and IPv6 address lists as constants; interface fields are implicitly public
 * static final, though array elements can still be reassigned.
 */
package app.httpdns.dns.options;

public interface ServerAddresses {
    /**
     *  系统中用来发送DNS网络请求的IP地址
     */
    String[] IPV4_ADDRESSES = new String[]{
            "203.0.113.1",
            "203.0.113.2",
            "203.0.113.3",
            "203.0.113.4"
    };

    /**
     *  系统中用来发送DNS网络请求的IP地址
     */
    String[] IPV6_ADDRESSES = new String[]{
            "2001:db8:1::3",
            "2001:db8:1::4",
            "2001:db8:2::1",
            "2001:db8:2::2"
    };
}
