package app.CollectionUtils.Callbacks.Internal.Callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;
import java.util.ArrayList;

import app.im.session.storage.file.copy.FileCopier;
import app.ui.session.media.helper.ImagePickHelper;
import app.ui.util.file.FileConfig;

/**
 * Hands on the pictures an album pick returned, one call a picture: those of the system chooser
 * (copied into the module's storage) or those of the module's own picker.
 */
public final class Model {

    public interface AbortableCallback {
        void release(File file, String errorMessage, boolean canceled);
    }

    public static void handleResult(Activity activity, Intent data, AbortableCallback callback) {
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            picked.add(clip.getItemAt(i).getUri());
        }
        if (picked.isEmpty() && data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        for (Uri uri : picked) {
            String path = StorageHelper.createFilePath(FileConfig.randomName() + ".jpg", StorageOptions.TYPE_IMAGE);
            if (FileCopier.isAvailable(activity, uri, path)) {
                callback.release(new File(path), null, false);
            } else {
                callback.release(null, "copy image failed", false);
            }
        }
    }

    /** The module's picker already keeps the pictures: each is handed on (no preview is asked). */
    public static void startForResult(Fragment fragment, Intent data, int requestCode, AbortableCallback callback) {
        ImagePickHelper.handleCropResult(fragment, data, requestCode, 0, (file, path, origin) -> callback.release(file, null, false));
    }
}
