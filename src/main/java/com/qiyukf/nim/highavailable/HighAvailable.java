package com.qiyukf.nim.highavailable;

/**
 * Link address selection: the IP family an address belongs to.
 */
public final class HighAvailable {

    /** IP family of a link address. */
    public enum u5a61u9509u7aa6 {
        kUnknown, kIPV4, kIPV6
    }
}
