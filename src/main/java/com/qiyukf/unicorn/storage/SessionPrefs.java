package com.qiyukf.unicorn.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.prefs.UserPrefs;
import com.qiyukf.unicorn.util.Device;

/**
 * What the module keeps per session: when its evaluation was asked for and whether it was given
 * (state 2).
 */
public final class SessionPrefs {
    private static SharedPreferences prefs() {
        return BotProductAdapter.getContext().getSharedPreferences("ysf_session", Context.MODE_PRIVATE);
    }

    public static int getSessionKey(String sessionId) {
        return sessionId.hashCode();
    }

    public static long getEvaluateTime(String serviceId) {
        return prefs().getLong("evaluateTime" + serviceId, 0L);
    }

    public static void setEvaluateTime(String serviceId, long time) {
        prefs().edit().putLong("evaluateTime" + serviceId, time).apply();
    }

    public static int getEvaluationState(String sessionId) {
        return prefs().getInt("evaluationState" + sessionId, 0);
    }

    public static void setEvaluationState(String sessionId, int state) {
        prefs().edit().putInt("evaluationState" + sessionId, state).apply();
    }

    public static String getDeviceId() {
        return Device.getDeviceId();
    }

    public static String getUserId() {
        return UserPrefs.getAccount();
    }
}
