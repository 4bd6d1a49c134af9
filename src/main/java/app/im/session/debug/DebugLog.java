package app.im.session.debug;

import android.content.pm.ApplicationInfo;

import app.im.internal.AppContextHolder;

public final class DebugLog {

    public static boolean isDebug() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
