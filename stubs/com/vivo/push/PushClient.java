// Stand-in for vivo push's PushClient: no vivo push service runs here, so turning push on
// answers 101 (not supported on this device) and no registration id exists.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    public static final int STATE_NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();
    private PushConfig config;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public String getVersion() {
        return "0";
    }

    public void initialize(PushConfig config) {
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_NOT_SUPPORTED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(STATE_NOT_SUPPORTED);
    }
}
