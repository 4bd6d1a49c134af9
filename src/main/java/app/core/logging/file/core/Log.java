package app.core.logging.file.core;

import app.core.logging.file.LogWriter;

/**
 * Logs to Android's log and to the log file.
 */
public final class Log {
    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
        LogWriter.debug(tag + " " + message);
    }

    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
        LogWriter.debug(tag + " " + message + error);
    }

    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
        LogWriter.debug(tag + " " + message + error);
    }
}
