package com.dalvilia.chate.utils;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True when s is one or more digits. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }
}
