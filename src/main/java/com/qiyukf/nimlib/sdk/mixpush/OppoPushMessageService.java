package com.qiyukf.nimlib.sdk.mixpush;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

/**
 * The app's receiver of OPPO push messages: the app extends it and overrides the message event.
 */
public class OppoPushMessageService {

    /** A message arrived. */
    public void 鼾觛项塘灅荩钭蘸烞愯堣(Context context, DataMessage message) {
    }
}
