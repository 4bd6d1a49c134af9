package app.im.session.log;

import android.util.Log;

/**
 * Marks an error in the messaging internals' log.
 */
public final class LogUtil {

    public static void error() {
        Log.e("IM", "error");
    }
}
