package com.dalvilia.chate.ads;

import android.content.Context;

/**
 * The job the user last finished (4: a drawing), kept like AudioConfig's mode.
 */
public class ProgressDialog {
    private final Context context;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    public void setProgress(int step) {
        context.getSharedPreferences("audio_config", Context.MODE_PRIVATE).edit().putInt("progress", step).apply();
    }
}
