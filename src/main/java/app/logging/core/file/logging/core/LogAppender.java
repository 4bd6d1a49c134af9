package app.logging.core.file.logging.core;

/**
 * Takes one formatted log line at a level.
 */
public interface LogAppender {

    void writeDebug(String tag, String message);

    void writeInfo(String tag, String message);
}
