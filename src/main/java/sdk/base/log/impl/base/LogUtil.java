package sdk.base.log.impl.base;

import android.util.Log;

/** The input panel's log lines. */
public final class LogUtil {

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static final class Logger {
        public static void log(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
