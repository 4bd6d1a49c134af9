package com.qiyukf.unicorn.chattheme;

import android.Manifest;

/** The permissions voice input asks for. */
public final class PermissionConstants {
    public static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] AUDIO_RECORD = RECORD_AUDIO;
}
