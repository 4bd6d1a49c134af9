package app.im.session.log;

import java.io.File;

/**
 * The SDK's log settings: whether it logs, to which folder, at which level, encrypted or not.
 */
public final class AppLog {
    private static boolean enabled;
    private static String dir;
    private static int level;
    private static boolean encrypted;

    public static void setLogEnabled(boolean isEnabled, String logDir, int logLevel, boolean isEncrypted) {
        enabled = isEnabled;
        dir = logDir;
        level = logLevel;
        encrypted = isEncrypted;
    }

    /**
     * Deletes the log files written so far.
     */
    public static void clear() {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
