package com.qiyukf.unicorn.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * The text left typed in a conversation's input (its draft), kept per session until it is put
 * back.
 */
public final class PrefsUtils {

    private static SharedPreferences prefs() {
        return BotProductAdapter.getContext().getSharedPreferences("ysf_draft", Context.MODE_PRIVATE);
    }

    public static String getDraft(String sessionId) {
        return prefs().getString(sessionId, null);
    }

    public static void saveDraft(String sessionId, String text) {
        PrefsUtil.saveString(prefs(), sessionId, text);
    }
}
