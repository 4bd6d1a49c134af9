package app.CollectionUtils.AckRequest.logging.core.common;

import android.util.Log;

public final class LogUtil {

    public static void getPosition(String tag) {
        Log.w(tag, "read meta-data failed");
    }
}
