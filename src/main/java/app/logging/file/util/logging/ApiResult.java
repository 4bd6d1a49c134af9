/*
 * File-backed logger: each formatted record is appended to logPath through LogFiles, and enabling
 * first shrinks the log files to the configured total and per-file limits.
 */
package app.logging.file.util.logging;

import app.logging.file.util.LogFiles;

public class ApiResult extends BaseTask {
    private static final String TAG = "Log";

    @Override
    void println(String message) {
        LogFiles.write(message, logPath);
    }

    @Override
    void onEnable(boolean enable) {
        if (enable) {
            LogFiles.shrink(logPath, maxTotal, maxFile);
            info(TAG, "shrink log success");
        }
    }

    @Override
    void onFlush() {

    }

    @Override
    void onShrink() {

    }

}
