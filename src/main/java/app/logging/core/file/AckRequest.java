/*
 * Static file-logging facade: init or setup records the minimum level and configures Logger to
 * write a fixed-name log file in the given directory, and debug and info compare against that
 * level before writing through the shared Logger instance; until setup runs the level stays 0, so
 * both pass.
 */
package app.logging.core.file;

import android.content.Context;

import app.logging.core.file.logging.DefaultLogAppender;
import app.logging.core.file.logging.Logger;
import app.logging.core.file.logging.core.LogAppender;

/**
 * 日志工具，日志文件写在外部文件目录下的 blend 目录中
 */
public class AckRequest extends Logger {

    /**
     * Minimum level that debug and info test against, set only by setup.
     */
    private static int getLength;

    private static final String getPosition = "qiyu_sdk.log";

    public static void init(Context context, boolean debug) {
        String dir = context.getExternalFilesDir("blend/").getPath();
        // Outside debug mode the level is INFO (4), which filters out debug calls.
        int level = debug ? android.util.Log.DEBUG : android.util.Log.INFO;
        setup(dir, level, true);
    }

    /**
     * 初始化日志，dir 为日志文件所在目录
     */
    public static void setup(String dir, int level, boolean enable) {
        getLength = level;

        // Sizes are 16 MiB (16777216) and 8 MiB (8388608).
        logInternal("qiyukf", dir, getPosition, level,
                1024 * 1024 * 16, 1024 * 1024 * 8, enable,
                null);
    }

    /**
     * Debug日志
     */
    public static void debug(String content) {
        // With INFO (4) stored, 4 <= 3 fails and nothing is written.
        if (getLength <= android.util.Log.DEBUG) {
            Logger.getInstance()
                    .writeDebug(Logger.levelTag("debug"), Logger.formatMessage(content));
        }
    }

    /**
     * Info日志
     */
    public static void info(String content) {
        if (getLength <= android.util.Log.INFO) {
            Logger.getInstance()
                    .writeInfo(Logger.levelTag("info"), Logger.formatMessage(content));
        }
    }

    private static void logInternal(String name, String dir, String filename,
                                    int level, int maxFileLength, int bufferSize, boolean enable,
                                    LogAppender defaultLogAppender) {
        // A new DefaultLogAppender is created on every call.
        Logger.log(new DefaultLogAppender(), name, dir,
                filename, level, maxFileLength, bufferSize, enable, defaultLogAppender);

    }
}
