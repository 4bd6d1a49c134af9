package app.picker.util.log.core;

import android.util.Log;

/** The picker's log. */
public final class Call {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
