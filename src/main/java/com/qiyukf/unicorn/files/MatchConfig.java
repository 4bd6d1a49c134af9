package com.qiyukf.unicorn.files;

import android.os.Build;

/**
 * Whether scoped storage is in force (Android 10 and later): files then go to the app's own
 * directories and the media store.
 */
public final class MatchConfig {

    public static boolean SCOPE_ALL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
