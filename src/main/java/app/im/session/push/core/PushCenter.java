package app.im.session.push.core;

import android.content.Context;

import java.util.Map;

import app.push.FocusEvent;
import app.push.mixsuggest.PushSuggestHelper;

/**
 * Hands a push type's token and tapped payloads on to the push helper.
 */
public final class PushCenter {

    private final int pushType;

    private PushCenter(int pushType) {
        this.pushType = pushType;
    }

    public static PushCenter setChannel(int pushType) {
        return new PushCenter(pushType);
    }

    public void setToken(String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }

    public static void dispatch(int pushType, String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }

    public static void handleMessage(Context context, Map<String, Object> payload, FocusEvent scope) {
        PushSuggestHelper.sendMessage(context, payload, scope);
    }
}
