package app.im.session.applog.attachmenttype;

import android.util.Log;

/**
 * Where the SDK's log goes: the project and emitter it logs for, the level, and how long and how
 * large its files may grow.
 */
public class LogWriter {
    private static final LogWriter instance = new LogWriter();

    protected String projectId;
    protected String emitter;
    protected int logLevel = Log.INFO;
    protected int expiredDays;
    protected int maxFileBytes;
    protected boolean hasSubscribers;

    public static LogWriter getInstance() {
        return instance;
    }

    public void begin(String projectId, String emitter, int logLevel, int expiredDays, int maxFileBytes, boolean hasSubscribers) {
        this.projectId = projectId;
        this.emitter = emitter;
        this.logLevel = logLevel;
        this.expiredDays = expiredDays;
        this.maxFileBytes = maxFileBytes;
        this.hasSubscribers = hasSubscribers;
    }

    public void selfTest() {
        Log.println(Math.max(Log.VERBOSE, Math.min(logLevel, Log.ASSERT)), String.valueOf(emitter), "log self test, project " + projectId);
    }
}
