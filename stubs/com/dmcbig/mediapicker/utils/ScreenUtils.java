package com.dmcbig.mediapicker.utils;

import android.content.Context;

/**
 * Stand-in for the media picker library's screen-unit helper:
 * converts a size in dp to pixels.
 */
public final class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
