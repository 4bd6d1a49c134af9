package app.logging.file.util;

/**
 * Switches of the file logger.
 */
public final class LogConfig {

    /**
     * When set, every message is also printed to logcat, whatever the file level.
     */
    public static boolean LOGCAT_ENABLED = false;

    private LogConfig() {
    }
}
