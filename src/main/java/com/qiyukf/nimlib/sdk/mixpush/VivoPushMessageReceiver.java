package com.qiyukf.nimlib.sdk.mixpush;

import android.content.Context;

import com.vivo.push.model.UnvarnishedMessage;

/**
 * Base of the app's receiver for vivo push: it overrides what it wants to hear, a pass-through
 * message or the registration id.
 */
public abstract class VivoPushMessageReceiver {
    public void 溌錌婳儷藔堫滷鯺钠繰霐冔(Context context, UnvarnishedMessage message) {
    }

    public void 婡锉窦(Context context, String regId) {
    }
}
