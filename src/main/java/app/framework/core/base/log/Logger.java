package app.framework.core.base.log;

import android.util.Log;

/**
 * Log of the service framework.
 */
public final class Logger {

    private static final String TAG = "ServiceKeeper";

    private Logger() {
    }

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void notice(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
