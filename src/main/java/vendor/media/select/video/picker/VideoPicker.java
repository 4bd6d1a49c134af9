package vendor.media.select.video.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.files.PathHelper;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;

import app.im.session.FileEvents.FocusEvent;
import app.im.session.storage.file.copy.FileCopier;

/**
 * Picks a video with the system picker and copies it into the module's storage.
 */
public class VideoPicker {
    private final Fragment fragment;
    private final OnVideoPickedListener listener;

    public interface OnVideoPickedListener {
        void onVideoPicked(File file, String path);
    }

    public VideoPicker(Fragment fragment, OnVideoPickedListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public void pickVideo(int requestCode) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("video/*"), requestCode);
    }

    public void handleResult(Intent data) {
        processResult(fragment.getActivity(), data);
    }

    public void processResult(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        Context context = activity != null ? activity : fragment.requireContext();
        String name = FocusEvent.getName(context, data.getData()) + "." + PathHelper.getExtension(context, data.getData());
        String path = StorageHelper.createFilePath(name, StorageOptions.TYPE_VIDEO);
        if (FileCopier.isAvailable(context, data.getData(), path)) {
            listener.onVideoPicked(new File(path), path);
        }
    }
}
