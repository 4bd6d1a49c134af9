package AppLog.Printer;

import android.util.Log;

/**
 * The app's log: messages go to logcat under one tag, only while it is switched on.
 */
public class Logger {
    private static boolean enabled;
    private static String tag = "Logger";

    public static void init(boolean enable, String logTag) {
        enabled = enable;
        tag = logTag;
    }

    public static void log(String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }
}
