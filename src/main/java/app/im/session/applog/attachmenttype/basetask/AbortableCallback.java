/*
 * Process-wide log scope. start stores a writer and a scope tag in static fields and then calls
 * begin on that writer. getCall returns the stored writer, or LogWriter.getInstance() until start
 * has run. formatMessage adds the stored tag in front of each message.
 */
package app.im.session.applog.attachmenttype.basetask;

import android.text.TextUtils;

import app.im.session.applog.attachmenttype.LogWriter;

public abstract class AbortableCallback {
    private static LogWriter SCOPE_ALL = null;
    private static String NO_TAG = null;

    public AbortableCallback() {
    }

    // falls back to the shared writer until start() has installed one
    protected static LogWriter getCall() {
        return SCOPE_ALL == null ? LogWriter.getInstance() : SCOPE_ALL;
    }

    /**
     * Every call replaces the writer and tag for all callers. The writer must be non-null, because
     * begin is called on it right after it is stored.
     */
    protected static void start(LogWriter writer, String scopeKey, String projectId, String emitter, int logLevel, int expiredDays, int maxFileBytes, boolean hasSubscribers) {
        SCOPE_ALL = writer;
        NO_TAG = scopeKey;
        writer.begin(projectId, emitter, logLevel, expiredDays, maxFileBytes, hasSubscribers);
    }

    protected static String formatMessage(String msg) {
        // With tag "net", "ok" becomes "[net]ok"; a null or empty tag returns the message
        // unchanged.
        return TextUtils.isEmpty(NO_TAG) ? msg : "[" + NO_TAG + "]" + msg;
    }

    public static void runSelfTest() {
        // Unlike getCall, this uses no fallback, so before start it does nothing.
        if (SCOPE_ALL != null) {
            SCOPE_ALL.selfTest();
        }

    }

    public static void selfTest() {
        getCall();
        formatMessage("test");
    }

    public static void trace(String message) {
        getCall();
        formatMessage(message);
    }

    public static void debug(String message) {
        getCall();
        formatMessage(message);
    }

    public static void info(String message) {
        getCall();
        formatMessage(message);
    }

    public static void log(String message) {
        getCall();
        formatMessage(message);
    }

    public static void notice(String message) {
        getCall();
        formatMessage(message);
    }

    public static void warn(String message) {
        getCall();
        formatMessage(message);
    }

    public static void error(String message) {
        getCall();
        formatMessage(message);
    }

    public static void critical(String message) {
        getCall();
        formatMessage(message);
    }

    public static void fatal(String message) {
        getCall();
        formatMessage(message);
    }

    public static void verbose(String message) {
        getCall();
        formatMessage(message);
    }

    public static void ui() {
        getCall();
        formatMessage("ui");
    }

    public static void core() {
        getCall();
        formatMessage("core");
    }
}
