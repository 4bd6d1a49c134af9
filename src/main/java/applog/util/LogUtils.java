package applog.util;

import android.util.Log;

/**
 * Debug log of the request clients.
 */
public class LogUtils {
    public static class Printer {
        public static void log(String message) {
            Log.d("LogUtils", String.valueOf(message));
        }
    }
}
