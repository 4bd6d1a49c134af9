package com.qiyukf.unicorn.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the conversation keeps between its screens: the current session, whether voice plays through
 * the earpiece, lists of ids (sessions with unread messages), and the radio-button card each session
 * still waits on.
 */
public final class ProductPagerAdapter {

    private static SharedPreferences prefs() {
        return BotProductAdapter.getContext().getSharedPreferences("ysf_session", Context.MODE_PRIVATE);
    }

    public static String getSessionId() {
        return UserPrefs.getSession();
    }

    /** Voice plays through the earpiece (the voice-call stream). */
    public static boolean isScreenLocked() {
        return prefs().getBoolean("earphone", false);
    }

    public static List<String> getList(String key) {
        String ids = prefs().getString(key, "");
        return TextUtils.isEmpty(ids) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    public static void clearList(String key) {
        prefs().edit().remove(key).apply();
    }

    /** The id of the radio-button card message the session waits on, "" or null for none. */
    public static String getPendingMessageId(long sessionId) {
        return prefs().getString("pending" + sessionId, null);
    }

    public static void sendMessage(long sessionId, String messageId) {
        PrefsUtil.saveString(prefs(), "pending" + sessionId, messageId);
    }
}
