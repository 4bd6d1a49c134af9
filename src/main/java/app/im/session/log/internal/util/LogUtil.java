package app.im.session.log.internal.util;

import android.util.Log;

/**
 * Log lines of the messaging internals.
 */
public final class LogUtil {

    public static void warn(String msg) {
        Log.w("IM", msg);
    }

    public static void error(String msg) {
        Log.e("IM", msg);
    }
}
