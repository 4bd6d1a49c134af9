package app.media.upload.util;

import android.content.Context;

/**
 * The audio quality level the user chose: 0 normal, 1 better (16 kHz), 2 best (22.05 kHz).
 */
public class AudioQuality {
    public static int getLevel(Context context) {
        return context.getSharedPreferences("audio", Context.MODE_PRIVATE).getInt("quality", 0);
    }
}
