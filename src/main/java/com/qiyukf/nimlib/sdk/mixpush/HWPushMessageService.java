package com.qiyukf.nimlib.sdk.mixpush;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

/**
 * The app's receiver of Huawei push events: the app extends it and overrides the events it wants;
 * the others are ignored.
 */
public class HWPushMessageService {

    protected Context context;

    /** Gives the service its context before any event. */
    public void 鼾觛项塘灅荩钭蘸烞愯堣(Context context) {
        this.context = context;
    }

    /** Messages were deleted on the server. */
    public void 婡锉窦() {
    }

    /** A new token. */
    public void 噗趱敼損哳(String token) {
    }

    /** An upstream message was sent. */
    public void 棞佹掰檅嬚挋戸澀景鑯琿(String message) {
    }

    /** An upstream message failed. */
    public void 棺寫嫈钹錛转萨雽劅赁托(String message, Exception error) {
    }

    /** A message arrived. */
    public void 溌錌婳儷藔堫滷鯺钠繰霐冔(RemoteMessage message) {
    }
}
