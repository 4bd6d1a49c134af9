package app.CollectionUtils.FileUtils.Helper.AttachType.Output;

import android.util.Log;

/**
 * Logs an attachment that could not be read.
 */
public final class AbortableCallback {

    public static void log(String tag) {
        Log.w(tag, "bad attachment");
    }
}
