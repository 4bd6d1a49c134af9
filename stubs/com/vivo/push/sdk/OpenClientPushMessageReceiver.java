// Stand-in for vivo push's OpenClientPushMessageReceiver: the broadcast receiver the vivo push
// service calls with pass-through messages and the registration id. No vivo push service runs
// here, so no broadcast carries either.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onTransmissionMessage(Context context, UnvarnishedMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
