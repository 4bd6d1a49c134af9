package app.im.session.push.mixsuggest;

import app.push.mixsuggest.PushSuggestHelper;

/**
 * Reports a push type's token.
 */
public final class PushDispatcher {

    private final int pushType;

    private PushDispatcher(int pushType) {
        this.pushType = pushType;
    }

    public static PushDispatcher channel(int pushType) {
        return new PushDispatcher(pushType);
    }

    public void send(String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }

    public static void report(int pushType, String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }
}
