package app.logging.core.file.logging;

import app.logging.core.file.logging.core.LogAppender;

/**
 * Static log front end over one appender, bound by log(...).
 */
public abstract class Logger extends app.logging.file.util.logging.Call {

    private static LogAppender appender;
    private static LogAppender fallback;

    /**
     * Binds the appender and opens its file dir/fileName. Until then getInstance gives the
     * fallback, or an appender that writes no file.
     */
    protected static void log(DefaultLogAppender appender, String tag, String dir, String fileName, int level,
                              int maxTotal, int maxFile, boolean enable, LogAppender fallback) {
        Logger.fallback = fallback;
        bindItem(appender, tag, dir, fileName, level, maxTotal, maxFile, enable, null);
        Logger.appender = appender;
    }

    protected static LogAppender getInstance() {
        if (appender != null) {
            return appender;
        }
        if (fallback == null) {
            fallback = new DefaultLogAppender();
        }
        return fallback;
    }

    protected static String levelTag(String level) {
        return withTag(level);
    }

    protected static String formatMessage(String message) {
        return text(message);
    }
}
