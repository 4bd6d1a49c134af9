/*
 * Static helpers that write a message to the Android log under one fixed tag, at error level (with
 * or without a throwable), warning level or info level, each returning the int that Log returns.
 */
package app.telemetry.core.util.extension;

import android.util.Log;

/**
 * Static logger writing under the "ExtensionLog" tag.
 */
public final class ExtensionLog {
    private static String NO_TAG = "ExtensionLog";
    private static boolean SCOPE_ALL = false;

    public static int getLength(String msg) {
        return Log.e(NO_TAG, msg);
    }

    public static int NO_TAG(String msg, Throwable tr) {
        return Log.e(NO_TAG, msg, tr);
    }

    public static int create(String msg) {
        return Log.w(NO_TAG, msg);
    }

    public static int SCOPE_ALL(String msg) {
        return Log.i(NO_TAG, msg);
    }

    /**
     * Reports the SCOPE_ALL flag, which starts false and is not set by any method here.
     */
    public static boolean getPosition() {
        return SCOPE_ALL;
    }
}
