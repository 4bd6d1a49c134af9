package applog.util.printer;

import android.util.Log;

/**
 * Debug log.
 */
public class LogPrinter {
    public static void log(String message) {
        Log.d("LogPrinter", message);
    }
}
