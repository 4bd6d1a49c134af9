// Stand-in for the Heytap (OPPO) push SDK's HeytapPushManager. No OPPO push service runs here:
// push is not supported and a registration is answered with a failure.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {

    /** The SDK's code for "service not available". */
    private static final int SERVICE_NOT_AVAILABLE = -2;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.棞佹掰檅嬚挋戸澀景鑯琿(SERVICE_NOT_AVAILABLE, null, context.getPackageName(), "push service not available");
        }
    }

    public static void requestNotificationPermission() {
    }
}
