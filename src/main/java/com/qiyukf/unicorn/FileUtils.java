package com.qiyukf.unicorn;

import android.content.Context;

/**
 * The application context the module was started with (the one BotProductAdapter holds).
 */
public final class FileUtils {

    public static Context getContext() {
        return BotProductAdapter.getContext();
    }
}
