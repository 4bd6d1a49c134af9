package com.qiyukf.httpdns.network;

/**
 * The IP environment of a network, stored by its code.
 */
public enum NetworkProbe {
    UNKNOWN(0),
    IPV4(1),
    IPV6(2),
    DUAL_STACK(3);

    private final int code;

    NetworkProbe(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code gives UNKNOWN.
     */
    public static NetworkProbe parseEnvironment(int code) {
        for (NetworkProbe probe : values()) {
            if (probe.code == code) {
                return probe;
            }
        }
        return UNKNOWN;
    }
}
