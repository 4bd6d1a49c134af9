package sdk.common.log.core.util;

import android.util.Log;

/**
 * The module's info and error log lines.
 */
public class LogUtil {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
