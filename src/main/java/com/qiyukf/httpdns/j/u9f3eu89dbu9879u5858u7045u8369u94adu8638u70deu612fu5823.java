package com.qiyukf.httpdns.j;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;


/**
 * Tells which IP stack the device has, from the addresses of its network interfaces (loopback and
 * link-local addresses left out).
 */
public final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

    private static final u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 INSTANCE =
            new u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823();

    private u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
    }

    public static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 婡锉窦() {
        return INSTANCE;
    }

    public com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 燜瓍摡鴇蔛鹯清弳垎蠙猱() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    v4 |= address instanceof Inet4Address;
                    v6 |= address instanceof Inet6Address;
                }
            }
        } catch (Exception ignored) {
            // no interfaces to read: no stack
        }
        if (v4 && v6) {
            return com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.IP_DUAL_STACK;
        }
        if (v4) {
            return com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.IPV4;
        }
        return v6 ? com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.IPV6
                : com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.FAILED;
    }
}
