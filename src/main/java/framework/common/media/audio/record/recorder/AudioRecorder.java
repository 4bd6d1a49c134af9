package framework.common.media.audio.record.recorder;

import android.content.Context;

import java.io.File;

import app.media.upload.file.audio.Call.AudioRecordManager;
import app.media.upload.file.audio.Call.RecordCallback;
import sdk.base.common.feature.audio.record.AudioFormat;

/**
 * The input panel's voice recorder: the messaging layer's AudioRecordManager (it records the
 * microphone into the audio storage on its own thread, up to a longest duration, and keeps a
 * recording of at least a second), told to the panel through its callback.
 */
public class AudioRecorder {

    public enum RecordType {
        AAC, AMR
    }

    private final AudioRecordManager manager;

    public AudioRecorder(Context context, AudioFormat format, int maxSeconds, final AudioRecordCallback callback) {
        final RecordType type = format == AudioFormat.AAC ? RecordType.AAC : RecordType.AMR;
        manager = new AudioRecordManager(context, format.type, maxSeconds, new RecordCallback() {
            @Override
            public void onRecordReady() {
            }

            @Override
            public void onRecordStart(File audioFile, app.media.upload.file.audio.Call.RecordType recordType) {
                callback.onRecordFinished(audioFile, type);
            }

            @Override
            public void onRecordSuccess(File audioFile, long duration, app.media.upload.file.audio.Call.RecordType recordType) {
                callback.onRecordFinished(audioFile, duration, type);
            }

            @Override
            public void onRecordFail() {
                callback.showRecordAlert();
            }

            @Override
            public void onRecordCancel() {
                callback.resetRecordView();
            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                callback.onRecordStatusChanged(maxTime);
            }
        });
    }

    /** Starts a recording. */
    public void showEmoticon() {
        manager.startRecord();
    }

    /** Ends the recording: a cancelled one is dropped, otherwise it is kept. */
    public void setRecording(boolean cancel) {
        manager.requestStop(cancel);
    }

    /** Ends a recording the recorder stopped itself (its longest duration reached). */
    public void complete(boolean keep, int duration) {
        manager.sendRecordResult(keep, duration);
    }

    public int getCurrentAmplitude() {
        return manager.getAmplitude();
    }
}
