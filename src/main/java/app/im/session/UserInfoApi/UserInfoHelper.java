package app.im.session.UserInfoApi;

import android.content.Context;

import app.im.session.sync.store.SyncStore;

public final class UserInfoHelper {

    /**
     * The server time of the last user-info sync, 0 before the first.
     */
    public static long getServerTime(Context context) {
        return SyncStore.prefs(context).getLong("user_info", 0L);
    }
}
