package app.push.mixsuggest;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.push.FocusEvent;

/**
 * Where every push channel hands its results: the device token of each push type, and the payload
 * of a tapped notification.
 */
public final class PushSuggestHelper {

    private static final Map<Integer, String> tokens = new ConcurrentHashMap<>();

    private PushSuggestHelper() {
    }

    /**
     * Keeps the latest token of the push type; a null or empty token clears it.
     */
    public static void reportToken(int pushType, String token) {
        if (token == null || token.isEmpty()) {
            tokens.remove(pushType);
        } else {
            tokens.put(pushType, token);
        }
        Log.i("MixPush", "push type " + pushType + " token " + (token == null || token.isEmpty() ? "none" : "received"));
    }

    @SuppressWarnings("unchecked")
    public static void sendMessage(Context context, Map payload, FocusEvent scope) {
        scope.onPayload(context, (Map<String, ?>) payload);
    }
}
