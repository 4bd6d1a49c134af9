package applog.core.logger;

import android.util.Log;

/**
 * Debug log of the ad-conversion reports.
 */
public class Logger {
    public static void log(Object message) {
        Log.d("Logger", String.valueOf(message));
    }
}
