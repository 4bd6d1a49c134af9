// Stand-in for com.mingyang.jni.curl.utils.CryptographicUtils, the maker's native (JNI) request
// signing library, which is not available: it keeps the app info and the user id it is given.
package com.mingyang.jni.curl.utils;

import android.content.Context;

public class CryptographicUtils {
    static String appId = "";
    static String channel = "";
    static String userId = "";

    public void initAppinfo(String appId, String channel, String version, String extra, Context context) {
        CryptographicUtils.appId = appId;
        CryptographicUtils.channel = channel;
    }

    public void setUserId(String userId, Context context) {
        CryptographicUtils.userId = userId == null ? "" : userId;
    }
}
