package app.im.session.common.util.trace;

import android.util.Log;

/**
 * Reports a request that met data it cannot send.
 */
public final class ErrorReporter {

    public static void report(String request) {
        Log.w("IM", "bad data in " + request);
    }
}
