package framework.common.media.audio.record.recorder;

import android.content.Context;

import java.io.File;

import sdk.base.common.feature.audio.record.AudioFormat;

/**
 * The input panel's voice recorder: records the microphone into a file in the cache folder, up to
 * a longest duration, and hands the kept file to its callback.
 */
public class AudioRecorder {
    private static final int SHORTEST_MS = 1000;

    public enum RecordType {
        AAC, AMR
    }

    private final Context context;
    private final AudioFormat format;
    private final int maxSeconds;
    private final AudioRecordCallback callback;
    private app.media.recorder.audio.AudioRecorder recorder;
    private File file;

    public AudioRecorder(Context context, AudioFormat format, int maxSeconds, AudioRecordCallback callback) {
        this.context = context;
        this.format = format;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    private RecordType type() {
        return format == AudioFormat.AAC ? RecordType.AAC : RecordType.AMR;
    }

    /** Starts a recording. */
    public void showEmoticon() {
        file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + format.suffix);
        recorder = new app.media.recorder.audio.AudioRecorder(context, file.getPath(), maxSeconds * 1000);
        recorder.setOutputFormat(format.outputFormat);
        recorder.setRecordListener((type, status, time) -> callback.onRecordStatusChanged(status));
        if (recorder.start()) {
            callback.onRecordFinished(file, type());
        } else {
            recorder = null;
            callback.resetRecordView();
        }
    }

    /** Ends the recording: a cancelled one is dropped, otherwise it is kept. */
    public void setRecording(boolean cancel) {
        complete(!cancel, 0);
    }

    public void complete(boolean keep, int status) {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        int duration = recorder.getDuration();
        recorder = null;
        if (!keep) {
            file.delete();
            callback.resetRecordView();
        } else if (duration < SHORTEST_MS) {
            file.delete();
            callback.showRecordAlert();
        } else {
            callback.onRecordFinished(file, duration, type());
        }
    }

    public int getCurrentAmplitude() {
        return recorder == null ? 0 : recorder.getAmplitude();
    }
}
