/*
 * Base of the logging pipeline. Each level method captures the calling thread id and time, then
 * queues a task on one single-thread executor. That task formats the record, echoes it to logcat
 * when enabled, filters it by level and checker, and passes it to the subclass println. init,
 * flush and shrink go through the same queue, so all subclass hooks run one at a time in
 * submission order. Subclasses supply println, onEnable, onFlush and onShrink; getInstance returns
 * a shared instance whose hooks do nothing.
 */
package app.logging.file.util.logging;

import android.text.TextUtils;
import android.util.Log;

import app.logging.file.util.LogConfig;
import app.logging.file.util.LogFiles;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BaseTask {
    public static final int DEFAULT_TOTAL_SIZE = 16 * 1024 * 1024;   // 16 MB
    public static final int DEFAULT_FILE_SIZE = 8 * 1024 * 1024;     //  8 MB
    static final int KB = 1024;
    static final int MB = KB * KB;
    private static final boolean DEBUG = true;
    private static BaseTask instance;
    /**
     * One worker thread keeps records in call order and ensures the hooks of this instance never
     * run concurrently with each other.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private Checker checker;
    String logPath;
    int maxTotal;
    int maxFile;
    /**
     * Minimum level passed to println, compared with android.util.Log priority constants, where
     * lower numbers are more verbose.
     */
    private int level = Log.DEBUG;

    abstract void println(String msg);

    abstract void onEnable(boolean enable);

    private void applyEnable(boolean enable) {
        onEnable(enable);
    }

    /**
     * Fallback that Call uses before any logger is bound; its hooks ignore every record.
     */
    public static BaseTask getInstance() {
        if (instance == null) {
            instance = new BaseTask() {

                @Override
                void println(String msg) {

                }

                @Override
                void onEnable(boolean enable) {

                }

                @Override
                void onFlush() {

                }

                @Override
                void onShrink() {

                }
            };
        }
        return instance;
    }

    private void post(Runnable task) {
        executor.execute(task);
    }

    private void log(int level, String tag, String msg) {
        write(level, tag, msg, null);
    }

    public void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public void verbose(String tag, String message, Throwable tr) {
        write(Log.VERBOSE, tag, message, tr);
    }

    private void write(int logLevel, String tag, String message, Throwable tr) {
        // Thread id and time are taken here on the caller, because run() executes later on the
        // writer thread.
        final long pid = Thread.currentThread().getId();
        final long time = System.currentTimeMillis();
        final BaseTask base = this;
        // Formatting and output happen on the single writer thread
        post(new Runnable() {

            @Override
            public void run() {
                String timeStr = AckRequest.formatTime(time);
                // The logcat echo comes before the level and checker filters, so it receives every
                // record whatever the configured level.
                if (LogConfig.LOGCAT_ENABLED) {
                    Log.println(logLevel, tag, pid + "/" + message + "\n" + Log.getStackTraceString(tr));
                }
                // With level DEBUG (3), a VERBOSE (2) record is dropped here, while INFO (4) and
                // above pass.
                if (base.level > logLevel) {
                    return;
                }
                if (base.checker != null && !base.checker.check()) {
                    return;
                }
                String msg = AckRequest.format(tag, timeStr, message, tr);
                base.println(msg);
            }
        });
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void debug(String tag, String message, Throwable e) {
        write(Log.DEBUG, tag, message, e);
    }

    public void error(String tag, String message) {
        error(tag, message, null);
    }

    public void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public void flush() {
        // logPath stays empty until init resolves it, so flush before init is ignored.
        if (TextUtils.isEmpty(logPath)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                onFlush();
            }
        });
    }

    public void info(String tag, String message) {
        info(tag, message, null);
    }

    public void warn(String tag, String message, Throwable e) {
        write(Log.WARN, tag, message, e);
    }

    public void verbose(String tag, String message) {
        verbose(tag, message, null);
    }

    public void error(String tag, String message, Throwable e) {
        write(Log.ERROR, tag, message, e);
    }

    public void info(String tag, String message, Throwable e) {
        write(Log.INFO, tag, message, e);
    }

    abstract void onFlush();

    public void shrink() {
        if (TextUtils.isEmpty(logPath)) {
            return;
        }
        post(new Runnable() {

            @Override
            public void run() {
                onShrink();
            }
        });
    }

    abstract void onShrink();

    public void init(String logRoot, String packName, int level, int total, int file, boolean ensureCheck, Checker checker) {
        logPath = LogFiles.resolvePath(logRoot, packName);
        this.level = level;
        this.checker = checker;
        this.maxTotal = total;
        this.maxFile = file;
        // Non-positive limits fall back to the defaults, so total 0 and file -1 give 16 MB and 8
        // MB.
        if (total <= 0) {
            this.maxTotal = DEFAULT_TOTAL_SIZE;
        }
        if (file <= 0) {
            this.maxFile = DEFAULT_FILE_SIZE;
        }
        // Queued rather than called directly, so onEnable runs on the writer thread ahead of any
        // record logged after init.
        post(new Runnable() {

            @Override
            public void run() {
                applyEnable(ensureCheck);
            }
        });
    }

    public interface Checker {

        boolean check();
    }

}
