package com.qiyukf.httpdns.model;

/**
 * The IP stack httpdns works in: probed from the network (IPv4, IPv6, both, failed, unknown) or
 * asked for (DOMAIN: the resolver is reached by its host name).
 */
public enum NetworkProbe {
    NETWORK_UNKNOWN, FAILED, DOMAIN, IPV4, IPV6, IP_DUAL_STACK;

    public String getIpStackType() {
        return name();
    }
}
