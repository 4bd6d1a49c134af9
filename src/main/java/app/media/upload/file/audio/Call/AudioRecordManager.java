/*
 * Records audio into a newly named file on a dedicated worker thread and reports each outcome to a
 * caller-supplied RecordCallback on the main thread. The public calls startRecord, requestStop,
 * sendRecordResult and release only queue work for that thread, so starting, stopping and
 * finishing run one at a time in queue order. The recording and cancelled flags carry state
 * between those steps: onStartRecord sets recording once the recorder starts, onEndRecord stores
 * the cancel choice, and finishRecording reads it to pick cancel, failure or success before
 * clearing recording.
 */
package app.media.upload.file.audio.Call;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.media.recorder.audio.AudioRecorder;
import app.media.recorder.audio.RecordListener;
import app.media.upload.AppContext;
import app.media.upload.common.io.file.FileUtil;
import app.media.upload.log.DebugLog;
import app.media.upload.util.AudioQuality;
import app.media.upload.common.storage.StorageType;
import app.media.upload.util.storage.StorageUtil;

public class AudioRecordManager {
    // 音频文件
    private File audioFile;
    // 应用上下文
    private Context context;
    // 音频录制器
    private AudioRecorder audioRecorder;
    // 录制状态回调
    private RecordCallback recordCallback;
    // 录制状态
    private AtomicBoolean recording;
    // 最大录制时长
    private int maxDuration;
    // 是否取消发送
    private AtomicBoolean cancelled;
    // 系统音频管理
    private AudioManager audioManager;
    // 默认的录制时长
    public static final int DEFAULT_DURATION = 2 * 60;
    private static final String TAG = "AudioRecordManager";
    // 开始录制
    private static final int MSG_START_RECORD = 0x01;
    // 结束录制
    private static final int MSG_END_RECORD = 0x02;
    // 录制完成
    private static final int MSG_RECORD_FINISHED = 0x03;
    // 回调通知类型
    private static final int RECORD_FAILED = 0x01;
    /**
     * These codes share the values 0x01 to 0x03 with the MSG_ constants, but only notifyCallback
     * switches on them and only RecordHandler switches on the MSG_ codes.
     */
    private static final int RECORD_READY = 0x02;
    private static final int RECORD_START = 0x03;
    private static final int RECORD_SUCCESS = 0x04;
    private static final int RECORD_CANCELED = 0x05;
    // 录制监听器
    private RecordListener callback;
    // 录制格式
    private RecordType recordType;
    // 异步handler，录制操作均在另外一个线程
    private RecordHandler workHandler;
    // 主线程handler
    private Handler mainHandler;
    // 异步handler线程
    private HandlerThread handlerThread;
    // 决定采样率的等级
    private int qualityLevel;
    public AudioRecordManager(Context context, RecordType recordType, int size, RecordCallback call) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.recording = new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        this.qualityLevel = 0;
        this.callback = new RecordListener() {
            @Override
            public void onRecordStatus(int type, int status, int time) {
                // Status 2 becomes a failed result queued through sendRecordResult, so
                // finishRecording deletes the file and reports onRecordCancel if a cancel was
                // requested, else onRecordFail.
                if (status == 2) {
                    sendRecordResult(false, 0);
                    return;
                }
                if (status == 1) {
                    // The recorder is stopped and the flag cleared on the worker thread so that it
                    // is ordered after messages already queued there. The result is reported by
                    // the caller's sendRecordResult, which follows onRecordReachedMaxTime.
                    workHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            recording.set(false);
                            releaseRecorder();
                        }
                    });
                    // This runs on whichever thread invoked the listener, and it can run before
                    // the posted release has finished.
                    dispatchStatus(time);
                }
            }
        };
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        // A size of zero or less falls back to DEFAULT_DURATION, so the limit is always positive.
        if (size <= 0) {
            this.maxDuration = DEFAULT_DURATION;
        } else {
            this.maxDuration = size;
        }
        this.recordCallback = call;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handlerThread = new HandlerThread("audio_recorder");
        this.handlerThread.start();
        // The worker handler can only be built after the thread starts, because it needs that
        // thread's Looper.
        this.workHandler = new RecordHandler(handlerThread.getLooper());
    }
    // 在主线程通知回调
    private void notifyCallback(final int id) {
        // Each notification is posted, so RecordCallback methods run on the main thread in queue
        // order. RECORD_SUCCESS has no case here because success also needs the file and duration,
        // and an id with no case does nothing.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case RECORD_FAILED:
                        AudioRecordManager.this.recordCallback.onRecordFail();
                        break;
                    case RECORD_READY:
                        AudioRecordManager.this.recordCallback.onRecordReady();
                        break;
                    case RECORD_START:
                        AudioRecordManager.this.recordCallback.onRecordStart(AudioRecordManager.this.audioFile, AudioRecordManager.this.recordType);
                        break;
                    case RECORD_CANCELED:
                        AudioRecordManager.this.recordCallback.onRecordCancel();
                        break;
                }
            }
        });
    }
    // 开始录制
    private void onStartRecord() {
        // 已在录制中
        if (AudioRecordManager.this.recording.get()) {
            // A second start while one is active is reported as a failure and leaves the running
            // recorder untouched.
            DebugLog.reportError();
            AudioRecordManager.this.notifyCallback(RECORD_FAILED);
            return;
        }
        StorageType storageType = StorageType.TYPE_AUDIO;
        // 存储不可用
        if (!StorageUtil.isAvailable(storageType)) {
            DebugLog.reportError();
            AudioRecordManager.this.notifyCallback(RECORD_FAILED);
            return;
        }
        // 获取输出格式
        int outputFormat = AudioRecordManager.this.recordType.getOutputFormat();
        AppContext.init();
        // 生成录音文件路径
        String fileName = StorageUtil.getWritePath(UUID.randomUUID().toString() + outputFormat, storageType);
        // The base name is a random UUID followed by the integer output format, for example format
        // 3 gives the UUID text plus "3". An empty path from getWritePath aborts the start.
        if (TextUtils.isEmpty(fileName)) {
            DebugLog.reportError();
            AudioRecordManager.this.notifyCallback(RECORD_FAILED);
            return;
        }
        String filePath = fileName + AudioRecordManager.this.recordType.getFileSuffix();
        this.audioFile = new File(filePath);
        // Resetting cancelled before each start keeps a cancel from the previous recording from
        // deleting the new file.
        AudioRecordManager.this.cancelled.set(false);
        // Focus is requested before any failure point below, and each later exit abandons it,
        // either through releaseRecorder or through onEndRecord.
        AudioRecordManager.this.audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        try {
            // The limit is multiplied by 1000 here, so the default of 120 becomes 120000.
            this.audioRecorder = new AudioRecorder(AudioRecordManager.this.context, filePath, AudioRecordManager.this.maxDuration * 1000);
            this.audioRecorder.setOutputFormat(outputFormat);
            // 根据设备等级设置采样率
            this.qualityLevel = AudioQuality.getLevel(AudioRecordManager.this.context);
            // Level 2 selects 22050 Hz and level 1 selects 16000 Hz. Any other level keeps the
            // recorder's own sample rate.
            if (this.qualityLevel == 2) {
                this.audioRecorder.setSampleRate(22050);
            } else if (this.qualityLevel == 1) {
                this.audioRecorder.setSampleRate(16000);
            }
            this.audioRecorder.setRecordListener(callback);
            if (!AudioRecordManager.this.cancelled.get()) {
                AudioRecordManager.this.notifyCallback(RECORD_READY);
                // recording becomes true only when start() reports success. RECORD_START is queued
                // after RECORD_READY, so the main thread sees them in that order.
                if (this.audioRecorder.start()) {
                    AudioRecordManager.this.recording.set(true);
                    AudioRecordManager.this.notifyCallback(RECORD_START);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When recording is still false, onEndRecord returns at once and cleanup falls to the
            // check below.
            this.onEndRecord(false);
        }
        // 录制未开始则通知失败
        if (!recording.get()) {
            // Any path that did not start recording, including an exception or a false start(),
            // releases the recorder and focus and reports failure.
            releaseRecorder();
            AudioRecordManager.this.notifyCallback(RECORD_FAILED);
        }
    }
    // 停止并释放录音器, 不通知结果
    private void releaseRecorder() {
        // Focus is abandoned even when there is no recorder, because onStartRecord requests focus
        // before it creates one.
        audioManager.abandonAudioFocus(null);
        if (audioRecorder != null) {
            try {
                audioRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioRecorder = null;
        }
    }
    // 结束录制
    private void onEndRecord(boolean send) {
        // When nothing is recording this returns with no callback, so a stop that arrives after
        // the max-time listener cleared recording is ignored.
        if (!AudioRecordManager.this.recording.get()) {
            return;
        }
        // The argument is stored as cancelled. True makes finishRecording delete the file and
        // report onRecordCancel, and false lets the normal result through.
        AudioRecordManager.this.cancelled.set(send);
        audioManager.abandonAudioFocus(null);
        try {
            if (this.audioRecorder != null) {
                this.audioRecorder.stop();
                AudioRecordManager.this.finishRecording(true, audioRecorder.getDuration());
                this.audioRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A throwing stop() is passed on as a failed finish, but it is still reported as a
            // cancel when cancelled is set.
            AudioRecordManager.this.finishRecording(false, 0);
            this.audioRecorder = null;
        }
    }
    // 录制达到最大时长时通知
    private void dispatchStatus(int recordTime) {
        // This forwards on the calling thread, unlike the other notifications, which are posted to
        // the main thread.
        this.recordCallback.onRecordReachedMaxTime(recordTime);
    }
    /**
     * 最终结束通知.
     *
     * @param stop     是否正常结束
     * @param duration 录制时长
     */
    private void finishRecording(boolean stop, int duration) {
        // 1.取消录制
        if (AudioRecordManager.this.cancelled.get()) {
            // Cancel is checked before the stop flag, so a cancelled recording is deleted and
            // reported as cancelled even when stopping failed.
            FileUtil.deleteFile(this.audioFile.getAbsolutePath());
            AudioRecordManager.this.notifyCallback(RECORD_CANCELED);
        } else if (!stop) {
            FileUtil.deleteFile(this.audioFile.getAbsolutePath());
            AudioRecordManager.this.notifyCallback(RECORD_FAILED);
        // 2.正常录音结束,通知最终结果
        } else {
            // Success needs an existing, non-empty file and a duration of at least 1000, so a
            // duration of 800 reports failure. On that branch the file is kept.
            if (this.audioFile != null && this.audioFile.exists() && this.audioFile.length() > 0 &&
                    duration >= 1000) {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        recordCallback.onRecordSuccess(audioFile, duration, recordType);
                    }
                });
            } else {
                AudioRecordManager.this.notifyCallback(RECORD_FAILED);
            }
        }
        // recording is cleared on every branch, after the callbacks are queued, which allows the
        // next start.
        this.recording.set(false);
    }
    /**
     * 发送录制结果以便后续处理
     *
     * @param stop     是否正常结束
     * @param duration 录制时长
     */
    public void sendRecordResult(boolean stop, int duration) {
        // This only queues a message: the boolean is boxed into msg.obj and the duration goes in
        // arg1 for RecordHandler to unpack on the worker thread.
        Message msg = workHandler.obtainMessage(MSG_RECORD_FINISHED);
        msg.obj = stop;
        msg.arg1 = duration;
        msg.sendToTarget();
    }
    public void startRecord() {
        // Removing pending starts first collapses repeated calls into one queued start. A start
        // that is already running is not affected.
        workHandler.removeMessages(MSG_START_RECORD);
        workHandler.obtainMessage(MSG_START_RECORD).sendToTarget();
    }
    public boolean isRecording() {
        return recording.get();
    }
    public void requestStop(boolean cancelled) {
        Message msg = workHandler.obtainMessage(MSG_END_RECORD);
        msg.obj = cancelled;
        msg.sendToTarget();
    }
    public void release() {
        if (workHandler != null) {
            // The queue is cleared before the post below, so pending starts and stops are dropped
            // while the shutdown runnable survives.
            workHandler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null && handlerThread.isAlive()) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Any active recording ends as a cancel, which deletes its file and posts
                    // onRecordCancel. Quitting the Looper afterwards ends the worker thread.
                    onEndRecord(true);
                    handlerThread.getLooper().quit();
                }
            });
        }
    }
    public int getAmplitude() {
        // The field is read once into a local because the worker thread sets and clears it, so the
        // null check and the call see the same recorder.
        AudioRecorder recorder = audioRecorder;
        return recorder != null ? recorder.getAmplitude() : 0;
    }
    // 录制异步handler线程:包括开始录制,结束录制,录制完成
    private class RecordHandler extends Handler {
        public RecordHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开始录制
                case MSG_START_RECORD:
                    AudioRecordManager.this.onStartRecord();
                    break;
                // 结束录制
                case MSG_END_RECORD:
                    boolean cancelled = (boolean) msg.obj;
                    AudioRecordManager.this.onEndRecord(cancelled);
                    break;
                // 录制完成
                case MSG_RECORD_FINISHED:
                    boolean stop = (boolean) msg.obj;
                    int duration = msg.arg1;
                    AudioRecordManager.this.finishRecording(stop, duration);
                    break;
            }
        }
    }
}
