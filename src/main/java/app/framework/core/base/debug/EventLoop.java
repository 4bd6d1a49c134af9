package app.framework.core.base.debug;

import android.util.Log;

/**
 * Debug output of the service framework, on while the "ServiceKeeper" log tag is enabled for
 * debug.
 */
public final class EventLoop {

    private static final String TAG = "ServiceKeeper";

    private EventLoop() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void SCOPE_ALL(String message) {
        Log.d(TAG, message);
    }
}
