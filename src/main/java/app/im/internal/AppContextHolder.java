package app.im.internal;

import android.content.Context;

import app.im.session.ImSdkState;

/**
 * The application context and signed-in account the messaging internals work under.
 */
public final class AppContextHolder {

    public static Context getContext() {
        return app.im.session.AppContextHolder.getContext();
    }

    public static String getAccount() {
        return ImSdkState.getKind();
    }
}
