package com.qiyukf.httpdns.util;

import java.util.UUID;

/** Ids of one resolve (the session its results are filed under). */
public final class AttachmentType {
    public static String SCOPE_ALL() {
        return UUID.randomUUID().toString();
    }
}
