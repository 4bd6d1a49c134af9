package com.qiyukf.unicorn.util;

import android.content.Context;
import android.provider.Settings;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * This device's id as the module reports it to the server.
 */
public final class Device {

    public static String getDeviceId() {
        Context context = BotProductAdapter.getContext();
        if (context == null) {
            return null;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : context.getPackageName();
    }
}
