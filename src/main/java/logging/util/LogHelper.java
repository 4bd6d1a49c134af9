package logging.util;

import android.util.Log;

/**
 * Debug log.
 */
public final class LogHelper {

    public static void log(String message) {
        Log.d("LogHelper", String.valueOf(message));
    }
}
