package app.media.recorder.audio;

/**
 * Told when a recording stops by itself: status 1 when the longest duration is reached, 2 on
 * an error; time is the recorded milliseconds.
 */
public interface RecordListener {
    void onRecordStatus(int type, int status, int time);
}
