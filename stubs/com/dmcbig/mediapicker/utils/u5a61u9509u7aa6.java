package com.dmcbig.mediapicker.utils;

import android.content.Context;

/**
 * Stand-in for the media picker library's screen-unit helper, under the names the code calls:
 * converts a size in dp to pixels.
 */
public final class u5a61u9509u7aa6 {

    public static int 鼾觛项塘灅荩钭蘸烞愯堣(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
