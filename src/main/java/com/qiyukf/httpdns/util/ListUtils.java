package com.qiyukf.httpdns.util;

import java.util.Collection;

public final class ListUtils {
    /** True for null or empty. */
    public static boolean SCOPE_ALL(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
