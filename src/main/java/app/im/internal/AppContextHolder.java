package app.im.internal;

import android.app.ActivityThread;
import android.content.Context;

import app.im.session.ImSdkState;

/**
 * The application context and signed-in account the messaging internals work under.
 */
public final class AppContextHolder {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static String getAccount() {
        return ImSdkState.getKind();
    }
}
