package com.dalvilia.chate;

/**
 * base.ChatLoggerDelegate under the names BaseActivity calls.
 */
public class ChatLoggerDelegate extends com.dalvilia.chate.base.ChatLoggerDelegate {

    public static void logTitle(TitleTagSetter setter, CharSequence title) {
        applyTitle(setter, title);
    }

    public static void logIcon(TitleTagSetter setter, int resId) {
        applyIconRes(setter, resId);
    }

    public static void logTag(TitleTagSetter setter, Object tag) {
        applyTag(setter, tag);
    }

    public static void logTagDelayed(TitleTagSetter setter, Object tag, long delay) {
        applyTagDelayed(setter, tag, delay);
    }
}
