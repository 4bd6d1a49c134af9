package debug.log.core;

import android.util.Log;

/**
 * Debug log.
 */
public final class LogUtils {

    public static void d(String message) {
        Log.d("LogUtils", String.valueOf(message));
    }
}
