/*
 * Keeps the time tag for the current user's own info, set directly or seeded from server time once
 * the app context is ready.
 */
package app.cache.userinfo;

import app.im.session.AppContext;
import app.im.session.UserInfoApi.UserInfoHelper;
import app.im.session.sync.store.SyncStore;

public final class SelfUserInfoCache {

    private long userInfoTimeTag = 0;

    public final void setUserInfoTimeTag(long timeTag) {
        this.userInfoTimeTag = timeTag;
    }

    public final long getUserInfoTimeTag() {
        return this.userInfoTimeTag;
    }

    public final void initUserInfoTimeTag() {
        // Without a ready context the tag keeps its previous value, which is 0 by default.
        if (AppContext.isReady()) {
            this.userInfoTimeTag = UserInfoHelper.getServerTime(AppContext.getContext());
            new StringBuilder("SelfUserInfoCache init userInfoTimeTag = ").append(this.userInfoTimeTag);
            SyncStore.Holder.refresh();
        }
    }

    public static final class AbortableCallback {
        /**
         * Shared instance, created when this nested class is first initialized.
         */
        public static final SelfUserInfoCache SCOPE_ALL = new SelfUserInfoCache();
    }
}
