package app.media.upload.common.storage;

import android.content.Context;

import java.io.File;

import app.media.picker.GlobalState;

/**
 * Local paths of stored files: {app files dir}/{type folder}/{name}.
 */
public class PathUtils {
    public static String getCachePath(String name, StorageType type) {
        File dir = getDirectory(type);
        return dir == null ? null : new File(dir, name).getAbsolutePath();
    }

    static File getDirectory(StorageType type) {
        Context context = GlobalState.getAppContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), type.getFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
