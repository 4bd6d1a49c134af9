package com.dalvilia.chate.dialog;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;

import speech.Recognizer;

/**
 * Voice input.
 */
public final class AudioConfig {

    /**
     * The recording dialog (RecordDialogs.RecordDialog) with the microphone and the recogniser
     * behind it: startRecording records 16 kHz mono PCM, at most 15 s; stopRecording hands the
     * recording to the recogniser and shows its text.
     */
    public static final class Page {
        private static final int SAMPLE_RATE = 16000;
        private static final int MAX_BYTES = SAMPLE_RATE * 2 * 15;

        private final RecordDialogs.RecordDialog dialog;
        private volatile boolean recording;
        private Thread recorder;
        private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

        public Page(Context context) {
            dialog = new RecordDialogs.RecordDialog(context);
        }

        public void setClickListener(int id, Session.OnClickListener listener) {
            dialog.setClickListener(id, listener);
        }

        public void show() {
            dialog.show();
        }

        public String getResult() {
            return dialog.getResult();
        }

        @SuppressWarnings("MissingPermission")
        public void startRecording() {
            stopRecorder();
            dialog.startRecording();
            pcm.reset();
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 2048);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            recording = true;
            recorder = new Thread(() -> {
                byte[] buffer = new byte[size];
                audioRecord.startRecording();
                while (recording && pcm.size() < MAX_BYTES) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n > 0) {
                        pcm.write(buffer, 0, n);
                    } else {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                audioRecord.stop();
                audioRecord.release();
            });
            recorder.start();
        }

        public void stopRecording() {
            if (stopRecorder()) {
                dialog.setResult(Recognizer.recognize(pcm.toByteArray(), pcm.size()));
            }
            dialog.stopRecording();
        }

        private boolean stopRecorder() {
            if (recorder == null) {
                return false;
            }
            recording = false;
            try {
                recorder.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recorder = null;
            return true;
        }
    }
}
