package com.qiyukf.httpdns.util;

import java.util.regex.Pattern;

/**
 * Tells literal addresses from host names.
 */
public final class HostUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private HostUtils() {
    }

    public static boolean isIpv4(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    /**
     * A literal IPv6 address, with or without its brackets.
     */
    public static boolean isIpv6(String host) {
        if (host == null) {
            return false;
        }
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        return host.indexOf(':') >= 0 && host.matches("[0-9a-fA-F:.]+");
    }
}
