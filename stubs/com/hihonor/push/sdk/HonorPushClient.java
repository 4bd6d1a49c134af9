// Stand-in for Honor push SDK's HonorPushClient. No Honor push service runs here: the device is
// not supported and a token request fails.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    /** The SDK's code for "push service not available". */
    private static final int NOT_AVAILABLE = 8002001;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(NOT_AVAILABLE, "honor push service not available");
    }
}
