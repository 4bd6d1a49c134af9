package com.dalvilia.chate.manager;

import android.content.Context;

/**
 * The version of the assistant catalogue that the backend's config (code 1047, kept by
 * AdIdProvider) last named; a higher one than the cached catalogue's means fetch it again.
 */
public class AdIdManager {
    private static AdIdManager instance;
    private final Context context;

    private AdIdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdIdManager getInstance(Context context) {
        if (instance == null) instance = new AdIdManager(context);
        return instance;
    }

    public int getVersion() {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("assistantVersion", 0);
    }
}
