package app.support.callback;

import android.util.Log;

/**
 * Debug log of the recognised text.
 */
public final class AbortableCallback {

    public static void create(String text) {
        Log.d("AbortableCallback", String.valueOf(text));
    }
}
