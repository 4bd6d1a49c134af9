package app.im.session.data.cache.disk;

import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

/**
 * The module's disk cache: its temporary files.
 */
public final class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /** Empties the cache; true once it is empty. */
    public boolean isReady() {
        return StorageHelper.clearDirectory(StorageOptions.TYPE_TEMP);
    }
}
