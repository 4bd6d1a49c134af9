package com.qiyukf.httpdns.h;

/**
 * How a domain is resolved on the current network: by domain, by IPv4, by IPv6 or both, or not at
 * all.
 */
public enum u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {
    DOMAIN,
    IPV4,
    IPV6,
    IP_DUAL_STACK,
    FAILED
}
