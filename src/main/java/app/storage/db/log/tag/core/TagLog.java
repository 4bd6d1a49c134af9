package app.storage.db.log.tag.core;

import android.util.Log;

/**
 * Logs under a tag that the calling method passed a point, naming that method.
 */
public final class TagLog {

    private TagLog() {
    }

    private static String caller() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }

    public static void logDebug(String tag) {
        Log.d(tag, caller());
    }

    public static void logInfo(String tag) {
        Log.i(tag, caller());
    }

    public static void logWarn(String tag) {
        Log.w(tag, caller());
    }

    public static void logError(String tag) {
        Log.e(tag, caller());
    }
}
