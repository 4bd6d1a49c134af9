package com.qiyukf.httpdns.util;

import java.util.Collection;

/**
 * Collection checks of the httpdns module.
 */
public final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

    private u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
    }

    /**
     * True for null or empty.
     */
    public static boolean 鼾觛项塘灅荩钭蘸烞愯堣(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
