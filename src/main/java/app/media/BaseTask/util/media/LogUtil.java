package app.media.BaseTask.util.media;

import android.util.Log;

public class LogUtil {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
