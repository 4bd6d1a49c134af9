package app.im.sdk.mixpush.base;

import android.content.Context;

import java.util.Map;

import app.push.FocusEvent;
import app.push.mixsuggest.PushSuggestHelper;

/**
 * Hands a push type's token and tapped payloads on to the push helper.
 */
public final class BaseTask {

    private BaseTask() {
    }

    public static BaseTask forType(int pushType) {
        return new BaseTask();
    }

    public void handlePayload(Context context, Map<String, Object> payload) {
        PushSuggestHelper.sendMessage(context, payload, FocusEvent.SCOPE_ALL());
    }

    public static void getPosition(int pushType, String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }

    public static void execute(Context context, Map payload, FocusEvent scope) {
        PushSuggestHelper.sendMessage(context, payload, scope);
    }
}
