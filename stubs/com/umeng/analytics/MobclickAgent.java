// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK): events are dropped, as no
// analytics service is reachable.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignOff() {
    }
}
