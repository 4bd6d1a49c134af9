package com.qiyukf.unicorn.module.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;

import app.ui.session.media.helper.VideoCaptureHelper;
import app.ui.util.file.FileConfig;

/**
 * Records a video of at most the given seconds with the system camera and sends it in the
 * session (or hands it to the given callback).
 */
public class RecordHelper {
    private final Fragment fragment;
    private String path;
    private String sessionId;
    private int recordCode;
    private VideoCaptureHelper.VideoCallback callback;

    public RecordHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void createRecordMessage(long duration, String sessionId, int recordCode, int cancelCode, VideoCaptureHelper.VideoCallback callback) {
        this.sessionId = sessionId;
        this.recordCode = recordCode;
        this.callback = callback;
        path = StorageHelper.createFilePath(FileConfig.randomName() + ".mp4", StorageOptions.TYPE_VIDEO);
        if (path != null) {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) duration)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path))), recordCode);
        }
    }

    public void handleResult(int requestCode, Intent data) {
        if (requestCode != recordCode || path == null || new File(path).length() == 0) {
            return;
        }
        if (callback != null) {
            callback.onVideoCaptured(new File(path), path);
        } else {
            UnicornMessageBuilder.sendMessage(UnicornMessageBuilder.createTextMessage(sessionId, path));
        }
    }
}
