package com.dalvilia.chate.base;

import com.hjq.toast.ToastUtils;

/**
 * Shows the short messages of a TitleTagSetter as toasts.
 */
public class ChatLoggerDelegate {

    public static void applyTitle(TitleTagSetter setter, CharSequence title) {
        ToastUtils.show(title);
    }

    public static void applyIconRes(TitleTagSetter setter, int resId) {
        ToastUtils.show(resId);
    }

    /** The tag's text; a null tag shows nothing. */
    public static void applyTag(TitleTagSetter setter, Object tag) {
        if (tag != null) ToastUtils.show(String.valueOf(tag));
    }

    public static void applyTagDelayed(TitleTagSetter setter, Object tag, long delay) {
        HandlerDelegate.mainHandler.postDelayed(() -> applyTag(setter, tag), delay);
    }
}
