/*
 * Extends the progress callback with file encoding, with or without an explicit string key.
 */
package app.media.upload.file.auth.call;

import java.io.File;

public interface AuthCallback extends BaseTask {

    File encode(File file) throws Exception;

    File encode(File file, String key) throws Exception;

    @Override
    void onProgress(int current, int total);
}
