package com.qiyukf.unicorn.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * What the module keeps about the signed-in visitor: app key, token, current session and account.
 */
public final class UserPrefs {
    private static final String FILE = "ysf_user";

    private static SharedPreferences prefs() {
        return BotProductAdapter.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getAppKey() {
        return prefs().getString("appKey", null);
    }

    public static void setAppKey(String appKey) {
        PrefsUtil.saveString(prefs(), "appKey", appKey);
    }

    public static void setToken(String token) {
        PrefsUtil.saveString(prefs(), "token", token);
    }

    public static String getSession() {
        return prefs().getString("session", null);
    }

    public static void setSession(String session) {
        PrefsUtil.saveString(prefs(), "session", session);
    }

    public static String getAccount() {
        return prefs().getString("account", null);
    }

    public static void setAccount(String account) {
        PrefsUtil.saveString(prefs(), "account", account);
    }

    public static void clearUserInfo() {
        prefs().edit().remove("userInfo").apply();
    }
}
