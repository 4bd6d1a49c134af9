package framework.common.media.audio.record.recorder;

import java.io.File;

/** What the voice recorder tells the input panel. */
public interface AudioRecordCallback {
    /** Recording has started into this file. */
    void onRecordFinished(File file, AudioRecorder.RecordType recordType);

    /** The recording is done and kept: the file and its length in ms. */
    void onRecordFinished(File file, long duration, AudioRecorder.RecordType recordType);

    /** The recorder stopped by itself (1 the longest duration reached, 2 an error). */
    void onRecordStatusChanged(int status);

    /** The recording is too short to keep. */
    void showRecordAlert();

    /** The recording was dropped or could not start. */
    void resetRecordView();
}
