package app.media.upload;

import app.media.upload.common.storage.PathUtils;
import app.media.upload.common.storage.StorageType;

/**
 * Prepares the app's storage folders before files are written.
 */
public class AppContext {
    public static void init() {
        for (StorageType type : StorageType.values()) {
            PathUtils.getCachePath("", type);
        }
    }
}
