package app.logging.file.task;

import java.io.File;
import java.util.Map;

/**
 * Told how a log pulse task goes: its states, what was found, and the archive to upload.
 */
public interface StatusListener {

    void onProgress(int code, long startIndex);

    void onFile(File file);

    void onStatusChange(String status, Map<String, String> info);
}
