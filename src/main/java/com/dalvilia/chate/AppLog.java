package com.dalvilia.chate;

import static AppLog.Printer.Logger.log;

/**
 * The app's log (AppLog.Printer.Logger) under the names the app's classes call.
 */
public class AppLog {

    private static void write(String message) {
        log(message);
    }

    public static class Logger {
        public static void log(String message) {
            write(message);
        }
    }

    public static class Printer {
        public static class AppLogger {
            public static class Logger {
                /** Logs the message. */
                public static void setTitle(String message) {
                    write(message);
                }
            }
        }
    }
}
