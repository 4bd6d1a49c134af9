package app.api.media.picker.media;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import com.qiyukf.uikit.session.activity.PickImageActivity;

import app.CollectionUtils.Callbacks.Internal.Callbacks.Model;

/**
 * Hands on the pictures a pick returned to an activity: the module picker's paths, or the
 * system chooser's pictures (copied into the module's storage).
 */
public final class ChatRoom {

    public interface ResultCallback {
        void onImageReady(File file, String path, boolean original);
    }

    public static void handleResult(Activity activity, Intent data, int type, ResultCallback callback) {
        Model.AbortableCallback each = (file, error, canceled) -> {
            if (file == null) {
                return;
            }
            callback.onImageReady(file, file.getPath(), true);
        };
        if (data != null && data.hasExtra(PickImageActivity.EXTRA_PATHS)) {
            Model.startForResult(null, data, type, each);
        } else {
            Model.handleResult(activity, data, each);
        }
    }

    /** No crop is asked, so the picture comes back as picked. */
    public static void handleCrop(Activity activity, Intent data, int type, int requestCode, ResultCallback callback) {
        handleResult(activity, data, type, callback);
    }
}
