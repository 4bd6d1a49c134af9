package com.qiyukf.httpdns.util;

import app.dns.common.util.log.Logger;

/**
 * Holds the logger of the address race.
 */
public final class u8034u9c55 {

    public static final Logger 鼾觛项塘灅荩钭蘸烞愯堣 = new Logger("HttpDnsRace");

    private u8034u9c55() {
    }
}
