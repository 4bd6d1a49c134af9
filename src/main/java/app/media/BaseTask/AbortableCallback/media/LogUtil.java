package app.media.BaseTask.AbortableCallback.media;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
