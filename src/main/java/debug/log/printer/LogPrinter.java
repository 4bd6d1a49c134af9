package debug.log.printer;

import android.util.Log;

/**
 * Debug log.
 */
public class LogPrinter {
    public static void print(String message) {
        Log.d("LogPrinter", message);
    }
}
