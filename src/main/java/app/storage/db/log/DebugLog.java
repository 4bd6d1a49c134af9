package app.storage.db.log;

import android.util.Log;

/**
 * Logs that the calling method passed a point, naming that method.
 */
public final class DebugLog {

    private static final String TAG = "db";

    private DebugLog() {
    }

    private static String caller() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }

    public static void logDebug() {
        Log.d(TAG, caller());
    }

    public static void logError() {
        Log.e(TAG, caller());
    }
}
