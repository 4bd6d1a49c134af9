package app.media.upload.log;

import android.util.Log;

public class DebugLog {
    /** Logs an error with the stack of the place that reports it. */
    public static void reportError() {
        Log.e("DebugLog", "error", new Throwable());
    }
}
