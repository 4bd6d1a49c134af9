package com.mingyang.jni.curl.utils;

import android.content.Context;

/**
 * Holds the app and user identity that signed requests carry.
 */
public class CryptographicUtils {

    public void initAppinfo(String appId, String channel, String version, String userId, Context context) {
        context.getSharedPreferences("cryptographic", Context.MODE_PRIVATE).edit()
                .putString("appid", appId).putString("channel", channel).putString("version", version)
                .putString("userid", userId).apply();
    }

    public void setUserId(String userId, Context context) {
        context.getSharedPreferences("cryptographic", Context.MODE_PRIVATE).edit().putString("userid", userId).apply();
    }
}
