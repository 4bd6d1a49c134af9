package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.bridge.Call;
import com.qiyukf.unicorn.bridge.ClientOptions;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/**
 * The host's entry to the customer-service module.
 */
public class Unicorn {

    public static boolean init(Context context, String appKey, YSFOptions options, ClientOptions imageLoader) {
        return BotProductAdapter.startServiceActivity(context, appKey, options, imageLoader) != null;
    }

    public static void openServiceActivity(Context context, String title, Call source) {
        ServiceMessageActivity.start(context, title, source);
    }
}
