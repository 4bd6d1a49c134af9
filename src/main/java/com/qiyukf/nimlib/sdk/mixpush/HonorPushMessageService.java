package com.qiyukf.nimlib.sdk.mixpush;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushDataMsg;

/**
 * The app's receiver of Honor push events: the app extends it and overrides the events it wants.
 */
public class HonorPushMessageService {

    protected Context context;

    /** Gives the service its context before any event. */
    public void 鼾觛项塘灅荩钭蘸烞愯堣(Context context) {
        this.context = context;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
