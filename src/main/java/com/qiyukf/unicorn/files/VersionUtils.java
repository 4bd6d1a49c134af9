package com.qiyukf.unicorn.files;

import android.os.Build;

/**
 * The Android versions whose media permissions differ.
 */
public final class VersionUtils {

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= 34;
    }
}
