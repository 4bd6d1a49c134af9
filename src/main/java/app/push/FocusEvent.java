package app.push;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Where a tapped push notification leads: the app is brought up at its launcher activity, with the
 * push payload as extras.
 */
public class FocusEvent {

    private static final FocusEvent INSTANCE = new FocusEvent();

    protected FocusEvent() {
    }

    public static FocusEvent SCOPE_ALL() {
        return INSTANCE;
    }

    public void onPayload(Context context, Map<String, ?> payload) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        if (payload != null) {
            for (Map.Entry<String, ?> entry : payload.entrySet()) {
                intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
