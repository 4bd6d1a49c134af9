package com.qiyukf.unicorn.module.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;

import app.ui.session.media.helper.VideoCaptureHelper;

/**
 * Records a video of at most the given seconds with the system camera (VideoCaptureHelper) and
 * sends it in the session (or hands it to the given callback).
 */
public class RecordHelper {
    private final Fragment fragment;
    private int recordCode;
    private VideoCaptureHelper capture;

    public RecordHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void createRecordMessage(long duration, final String sessionId, int recordCode, int cancelCode, VideoCaptureHelper.VideoCallback callback) {
        this.recordCode = recordCode;
        capture = new VideoCaptureHelper(fragment, callback != null ? callback
                : (file, path) -> UnicornMessageBuilder.sendMessage(UnicornMessageBuilder.createTextMessage(sessionId, path)));
        capture.capture(recordCode, duration);
    }

    public void handleResult(int requestCode, Intent data) {
        if (requestCode == recordCode && capture != null) {
            capture.handleResult(data);
        }
    }
}
