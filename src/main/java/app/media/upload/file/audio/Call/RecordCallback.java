package app.media.upload.file.audio.Call;

import java.io.File;

/**
 * Outcome of a recording, told on the main thread.
 */
public interface RecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long duration, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
