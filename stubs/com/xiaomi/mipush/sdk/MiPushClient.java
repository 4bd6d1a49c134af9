// Stand-in for Xiaomi push's MiPushClient: no Xiaomi push service runs here, so no device has a
// registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
