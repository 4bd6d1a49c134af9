package app.ui.session.media.helper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.uikit.session.activity.PickImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands on the pictures a PickImageActivity returned, one call a picture.
 */
public final class ImagePickHelper {

    public interface ImageCallback {
        void onImagePicked(File imageFile, String filePath, boolean isOrigin);
    }

    /** The camera's picture (no crop is asked, so the crop code is not used). */
    public static void handleCameraResult(Fragment fragment, Intent data, int cropRequestCode, ImageCallback callback) {
        deliver(data, callback);
    }

    public static void handleCropResult(Fragment fragment, Intent data, int requestCode, int retakeRequestCode, ImageCallback callback) {
        deliver(data, callback);
    }

    private static void deliver(Intent data, ImageCallback callback) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PickImageActivity.EXTRA_PATHS);
        for (int i = 0; paths != null && i < paths.size(); i++) {
            callback.onImagePicked(new File(paths.get(i)), paths.get(i), true);
        }
    }
}
