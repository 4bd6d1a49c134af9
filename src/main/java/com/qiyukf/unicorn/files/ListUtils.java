package com.qiyukf.unicorn.files;

import java.util.Collection;

public final class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
