package app.im.BaseTask.AbortableCallback.im;

import android.util.Log;

/**
 * The customer-service module's log.
 */
public final class Call {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
