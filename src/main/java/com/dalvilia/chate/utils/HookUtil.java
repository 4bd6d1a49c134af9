package com.dalvilia.chate.utils;

import android.app.Application;

/**
 * Start-up hooks: before the user consents the app runs unhooked; after consent the SDKs'
 * providers are set up. This build has no hooked system service or deferred provider, so both
 * steps only record where start-up is.
 */
public class HookUtil {
    static boolean providersReady;

    public static void attachContext() {
        providersReady = false;
    }

    public static void initProvider(Application application) {
        providersReady = true;
    }
}
