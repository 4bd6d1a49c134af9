package com.qiyukf.unicorn.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * The height (px) of the panel under the input, kept once it is known.
 */
public final class PanelPrefs {

    private static SharedPreferences prefs() {
        return BotProductAdapter.getContext().getSharedPreferences("ysf_panel", Context.MODE_PRIVATE);
    }

    public static int readPanelSize(int defaultSize) {
        return prefs().getInt("size", defaultSize);
    }

    public static void writePanelSize(int size) {
        prefs().edit().putInt("size", size).apply();
    }
}
