package applog.output.printer;

import android.util.Log;

/**
 * Debug output of a result text.
 */
public final class LogPrinter {

    public static void printText(String text) {
        Log.d("LogPrinter", String.valueOf(text));
    }

    public static void printFlag(boolean flag) {
        Log.d("LogPrinter", String.valueOf(flag));
    }
}
