package app.util.log;

import android.util.Log;

/**
 * Error log.
 */
public class LogUtil {
    public static void e(String message) {
        Log.e("LogUtil", message);
    }
}
