package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import java.util.Locale;

/**
 * A file's size as a file message shows it: bytes, then KB, MB or GB with one decimal.
 */
public final class u5657u8db1u657cu640du54f3 {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String 鼾觛项塘灅荩钭蘸烞愯堣(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
