package app.log;

import android.util.Log;

/**
 * Push trace log: each call notes which method passed the point, at the level of the method
 * called. The other DebugLog names of the push code share it.
 */
public class DebugLog {

    private static final String TAG = "MixPush";

    protected DebugLog() {
    }

    private static void print(int priority) {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        Log.println(priority, TAG, e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber());
    }

    public static void log() {
        print(Log.INFO);
    }

    public static void trace() {
        print(Log.DEBUG);
    }

    public static void traceError() {
        print(Log.ERROR);
    }

    public static void logDebug() {
        print(Log.DEBUG);
    }

    public static void logError() {
        print(Log.ERROR);
    }
}
