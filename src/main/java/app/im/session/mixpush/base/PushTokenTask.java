package app.im.session.mixpush.base;

import app.push.mixsuggest.PushSuggestHelper;

/**
 * Records a push type's token.
 */
public final class PushTokenTask {

    private final int pushType;

    private PushTokenTask(int pushType) {
        this.pushType = pushType;
    }

    public static PushTokenTask create(int pushType) {
        return new PushTokenTask(pushType);
    }

    public void setTag(String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }
}
