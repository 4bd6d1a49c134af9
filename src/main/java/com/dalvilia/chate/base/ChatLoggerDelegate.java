package com.dalvilia.chate.base;

import android.util.Log;

/**
 * Logs the title, tag and icon calls of a TitleTagSetter that has no screen of its own.
 */
public final class ChatLoggerDelegate {

    private static final String TAG = "ChatLogger";

    public static void applyTitle(TitleTagSetter setter, CharSequence title) {
        Log.d(TAG, setter.getClass().getSimpleName() + " title " + title);
    }

    public static void applyTagDelayed(TitleTagSetter setter, Object tag, long delayMillis) {
        Log.d(TAG, setter.getClass().getSimpleName() + " tag " + tag + " in " + delayMillis + " ms");
    }

    public static void applyTag(TitleTagSetter setter, Object tag) {
        Log.d(TAG, setter.getClass().getSimpleName() + " tag " + tag);
    }

    public static void applyIconRes(TitleTagSetter setter, int iconRes) {
        Log.d(TAG, setter.getClass().getSimpleName() + " icon " + iconRes);
    }
}
