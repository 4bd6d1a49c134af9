package app.media.recorder.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.IOException;

/**
 * Records the microphone into a file with MediaRecorder, up to a longest duration.
 */
public class AudioRecorder {
    private final String path;
    private final int maxDurationMs;
    private int outputFormat = MediaRecorder.OutputFormat.AMR_NB;
    private int sampleRate = 8000;
    private RecordListener listener;
    private MediaRecorder recorder;
    private long startTime;
    private int duration;

    public AudioRecorder(Context context, String path, int maxDurationMs) {
        this.path = path;
        this.maxDurationMs = maxDurationMs;
    }

    public void setOutputFormat(int outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public boolean start() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(outputFormat == MediaRecorder.OutputFormat.AAC_ADTS
                    ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setOutputFile(path);
            recorder.setMaxDuration(maxDurationMs);
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        notifyStatus(1);
                    }
                }
            });
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    notifyStatus(2);
                }
            });
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            return true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return false;
        }
    }

    private void notifyStatus(int status) {
        duration = (int) (SystemClock.elapsedRealtime() - startTime);
        if (listener != null) {
            listener.onRecordStatus(outputFormat, status, duration);
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        duration = (int) (SystemClock.elapsedRealtime() - startTime);
        try {
            recorder.stop();
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    /** Recorded milliseconds. */
    public int getDuration() {
        return duration;
    }

    public int getAmplitude() {
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
