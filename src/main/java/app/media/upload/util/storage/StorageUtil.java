package app.media.upload.util.storage;

import app.media.upload.common.storage.PathUtils;
import app.media.upload.common.storage.StorageType;

/**
 * Where new files of a storage type are written.
 */
public class StorageUtil {
    public static boolean isAvailable(StorageType type) {
        return PathUtils.getCachePath("", type) != null;
    }

    public static String getWritePath(String name, StorageType type) {
        return PathUtils.getCachePath(name, type);
    }
}
