package app.bridge.core.push.channel;

import android.content.Context;

import java.util.Map;

import app.push.FocusEvent;
import app.push.mixsuggest.PushSuggestHelper;

/**
 * Hands a push channel's results on: its device token, and the payload of a tapped message.
 */
public final class Reporter {
    private final int pushType;

    private Reporter(int pushType) {
        this.pushType = pushType;
    }

    public static Reporter setKind(int pushType) {
        return new Reporter(pushType);
    }

    public void setValue(String token) {
        reportToken(pushType, token);
    }

    public static void reportToken(int pushType, String token) {
        PushSuggestHelper.reportToken(pushType, token);
    }

    public static void reportMessage(Context context, Map payload, FocusEvent scope) {
        PushSuggestHelper.sendMessage(context, payload, scope);
    }
}
