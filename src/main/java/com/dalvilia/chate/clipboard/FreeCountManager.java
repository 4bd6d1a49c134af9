package com.dalvilia.chate.clipboard;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * Free assistant-chat answers left for a user who is not VIP; UsageRecorder counts the answers.
 */
public class FreeCountManager {
    private static FreeCountManager instance;

    public static synchronized FreeCountManager getInstance() {
        if (instance == null) {
            instance = new FreeCountManager();
        }
        return instance;
    }

    protected static SharedPreferences counters() {
        return AppContextHolder.getContext().getSharedPreferences("free_use", Context.MODE_PRIVATE);
    }

    protected static void add(String key, int n) {
        counters().edit().putInt(key, counters().getInt(key, 0) + n).apply();
    }

    protected static int left(String key) {
        return Math.max(0, AdIdProvider.getInstance(AppContextHolder.getContext()).getFreeLimit() - counters().getInt(key, 0));
    }

    public int getCount() {
        return left("chat");
    }
}
