package framework.common.media.audio.record.recorder;

import java.io.File;

/** What the voice recorder tells the input panel. */
public interface AudioRecordCallback {
    /** Recording has started into this file. */
    void onRecordFinished(File file, AudioRecorder.RecordType recordType);

    /** The recording is done and kept: the file and its length in ms. */
    void onRecordFinished(File file, long duration, AudioRecorder.RecordType recordType);

    /** The recorder stopped by itself at the longest duration, after these ms. */
    void onRecordStatusChanged(int duration);

    /** The recording could not start, failed or is too short to keep. */
    void showRecordAlert();

    /** The recording was cancelled (its file dropped). */
    void resetRecordView();
}
