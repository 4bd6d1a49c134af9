package common.log.util;

import AppLog.Printer.Logger;

/**
 * The app's log (AppLog.Printer.Logger) under the names some callers use.
 */
public class LogUtils {
    public static void log(String message) {
        Logger.log(message);
    }

    public static void logError(String message) {
        Logger.log("error: " + message);
    }
}
