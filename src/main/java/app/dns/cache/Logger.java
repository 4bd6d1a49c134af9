package app.dns.cache;

import android.util.Log;

/**
 * Static error log of the dns options.
 */
public final class Logger {

    private static final String TAG = "DnsOptions";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
