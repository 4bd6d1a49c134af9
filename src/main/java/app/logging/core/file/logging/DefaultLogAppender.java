package app.logging.core.file.logging;

import app.logging.core.file.logging.core.LogAppender;

/**
 * Appends the lines to the log file through the file logger.
 */
public class DefaultLogAppender extends app.logging.file.util.logging.ApiResult implements LogAppender {

    @Override
    public void writeDebug(String tag, String message) {
        debug(tag, message);
    }

    @Override
    public void writeInfo(String tag, String message) {
        info(tag, message);
    }
}
