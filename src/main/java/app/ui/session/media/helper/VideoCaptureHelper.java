package app.ui.session.media.helper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;

import app.ui.util.file.FileConfig;

/**
 * Records a video with the system camera into the module's storage and hands the file on.
 */
public class VideoCaptureHelper {
    private final Fragment fragment;
    private final VideoCallback callback;
    private String path;

    public interface VideoCallback {
        void onVideoCaptured(File videoFile, String filePath);
    }

    public VideoCaptureHelper(Fragment fragment, VideoCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void capture(int requestCode) {
        capture(requestCode, 0);
    }

    /** A video of at most the given seconds (any length for 0). */
    public void capture(int requestCode, long seconds) {
        path = StorageHelper.createFilePath(FileConfig.randomName() + ".mp4", StorageOptions.TYPE_VIDEO);
        if (path != null) {
            // The camera gets a content uri with write access: a file uri may not leave the app.
            Uri output = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (seconds > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) seconds);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The recorded video, once the camera wrote it (nothing when it was cancelled). */
    public void handleResult(Intent data) {
        if (path != null && new File(path).length() > 0) {
            callback.onVideoCaptured(new File(path), path);
        }
    }
}
