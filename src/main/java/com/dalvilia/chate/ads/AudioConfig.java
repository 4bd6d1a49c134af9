package com.dalvilia.chate.ads;

import android.content.Context;

/**
 * The play mode last set by a chat reply (1, 2 or 3, from its request code).
 */
public class AudioConfig {
    private final Context context;

    public AudioConfig(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        context.getSharedPreferences("audio_config", Context.MODE_PRIVATE).edit().putInt("mode", mode).apply();
    }
}
