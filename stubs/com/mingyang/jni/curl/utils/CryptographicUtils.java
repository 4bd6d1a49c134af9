// Stand-in for the maker's native (JNI) request-signing library, which can't be had here. It
// keeps the app info and the signed-in user id that the app hands it; nothing is signed.
package com.mingyang.jni.curl.utils;

import android.content.Context;

public class CryptographicUtils {
    public void initAppinfo(String appId, String channel, String version, String key, Context context) {
        context.getSharedPreferences("curl_utils", Context.MODE_PRIVATE).edit()
                .putString("appid", appId).putString("channel", channel).putString("version", version).apply();
    }

    public void setUserId(String userId, Context context) {
        context.getSharedPreferences("curl_utils", Context.MODE_PRIVATE).edit().putString("userid", userId).apply();
    }
}
