package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.bridge.Call;
import com.qiyukf.unicorn.bridge.ClientOptions;
import com.qiyukf.unicorn.bridge.UnicornFacade;

/**
 * The host's entry to the customer-service module.
 */
public class Unicorn {

    public static boolean init(Context context, String appKey, YSFOptions options, ClientOptions imageLoader) {
        return UnicornFacade.initSdk(context, appKey, options, imageLoader);
    }

    public static void openServiceActivity(Context context, String title, Call source) {
        UnicornFacade.startServiceActivity(context, title, source);
    }
}
