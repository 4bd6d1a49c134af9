/*
 * Static facade over one BaseTask. bindItem stores the logger and a global tag prefix, then
 * initializes the logger. Each level method prefixes the tag, passes the message through text, and
 * forwards the call to the bound logger. Until bindItem runs, calls go to BaseTask's shared no-op
 * instance and shrink does nothing.
 */
package app.logging.file.util.logging;

import android.text.TextUtils;

public abstract class Call {
    private static BaseTask instance;
    private static String tag;

    public static void verbose(String tag, String message) {
        logger().verbose(withTag(tag), text(message));
    }

    public static void shrink() {
        if (instance != null) {
            instance.shrink();
        }
    }

    // Hook for message processing; passes the text through unchanged
    protected static String text(String message) {
        return message;
    }

    /**
     * The async flag is passed to init as its enable argument, which is then queued to onEnable.
     */
    protected static void bindItem(BaseTask logger, String tag, String root, String packetName, int level, int maxTotal, int maxFile, boolean async, BaseTask.Checker checker) {
        instance = logger;
        Call.tag = tag;
        logger.init(root, packetName, level, maxTotal, maxFile, async, checker);
    }

    public static void debug(String tag, String message) {
        logger().debug(withTag(tag), text(message));
    }

    protected static String withTag(String tag) {
        // Without a global tag, the caller's tag is used as is; otherwise global App and tag Net
        // give [App]Net.
        if (TextUtils.isEmpty(Call.tag)) {
            return tag;
        }
        return "[" + Call.tag + "]" + tag;
    }

    public static void warn(String tag, String message) {
        logger().warn(withTag(tag), text(message));
    }

    public static void debug(String tag, String message, Throwable error) {
        logger().debug(withTag(tag), text(message), error);
    }

    public static void warn(String tag, Throwable error) {
        logger().warn(withTag(tag), text(""), error);
    }

    public static void verbose(String tag, String message, Throwable error) {
        logger().verbose(withTag(tag), text(message), error);
    }

    public static void info(String tag, String message, Throwable error) {
        logger().info(withTag(tag), text(message), error);
    }

    public static void error(String tag, String message) {
        logger().error(withTag(tag), text(message));
    }

    public static void error(String tag, String message, Throwable error) {
        logger().error(withTag(tag), text(message), error);
    }

    public static void warn(String tag, String message, Throwable error) {
        logger().warn(withTag(tag), text(message), error);
    }

    /**
     * instance is read on every call, so a logger bound later takes effect for all subsequent
     * calls.
     */
    protected static BaseTask logger() {
        return instance == null ? BaseTask.getInstance() : instance;
    }

    public static void info(String tag, String message) {
        logger().info(withTag(tag), text(message));
    }

}
