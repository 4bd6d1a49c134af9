package app.CollectionUtils.FileUtils.logging.trace.output;

import android.util.Log;

/**
 * Marks in the log that a step under the given tag failed.
 */
public class TraceLog {

    public static void w(String tag) {
        Log.w(tag, "failed");
    }
}
