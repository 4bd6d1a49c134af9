package app.logging.file.task;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.core.logging.file.callback.LogTaskCallback;

/**
 * A log pulse task: the logs written between two times, collected for the pulse key. The
 * collecting is the log client's (app.core.logging.file.BaseTask.findLogs), which must have been
 * initialised.
 */
public class BaseTask {

    private final String pulseKey;
    private final String uuid;
    private final long startPosition;
    private final long position;

    public BaseTask(String pulseKey, String uuid, long startPosition, long position) {
        this.pulseKey = pulseKey;
        this.uuid = uuid;
        this.startPosition = startPosition;
        this.position = position;
    }

    public final String getPulseKey() {
        return pulseKey;
    }

    public final String getUuid() {
        return uuid;
    }

    public final long getStartPosition() {
        return startPosition;
    }

    public final long getPosition() {
        return position;
    }

    /**
     * Collects the logs of [start, end] and reports to the listener: states, the count and size
     * found (as progress), and the zip to upload.
     */
    public static void execute(String pulseKey, long start, long end, final StatusListener listener) {
        try {
            app.core.logging.file.BaseTask.findLogs(pulseKey, start, end, new LogTaskCallback() {
                @Override
                public void report(String state, Map<String, String> extra) {
                    listener.onStatusChange(state, extra != null ? extra : new HashMap<String, String>());
                }

                @Override
                public void reportFound(int fileCount, long sizeKb) {
                    listener.onProgress(fileCount, sizeKb);
                }

                @Override
                public void upload(File zipFile) {
                    listener.onFile(zipFile);
                }
            });
        } catch (RuntimeException e) {
            // the log client was never initialised: it has no log directory to read
            Map<String, String> info = new HashMap<>();
            info.put("findLogsError", "find files error:" + e);
            listener.onStatusChange("logs_find_error", info);
        }
    }
}
