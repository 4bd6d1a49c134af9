package app.CollectionUtils.log.core.writer;

import android.util.Log;

/**
 * Error log lines with the exception that caused them.
 */
public class LogUtil {

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
