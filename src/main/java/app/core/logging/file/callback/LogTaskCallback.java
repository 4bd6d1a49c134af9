package app.core.logging.file.callback;

import java.io.File;
import java.util.Map;

/**
 * Told how a log collection task goes: its states, what was found, and the archive to upload.
 */
public interface LogTaskCallback {
    void report(String state, Map<String, String> extra);

    void reportFound(int fileCount, long sizeKb);

    void upload(File zipFile);
}
