/*
 * Supplies PushChecker with FCM answers: the Firebase Messaging class must load, the channel
 * counts as enabled unconditionally, and Play services must score 2.
 */
package push.fcm;

import android.content.Context;

import app.im.session.AppLog.DebugLog;
import app.im.session.push.mixsuggest.PushChecker;

public class FirebaseChecker extends PushChecker {
    public FirebaseChecker(int pushMode) {
        super(pushMode);
    }

    @Override
    protected boolean isFirebaseAvailable() {
        boolean result = false;
        try {
            // Loading by name lets a missing library surface as a caught throwable meaning
            // unavailable.
            Class.forName("com.google.firebase.messaging.FirebaseMessaging").getName();
            DebugLog.log();
            result = true;
        } catch (Throwable e) {
            DebugLog.log();
        }
        return result;
    }

    @Override
    protected boolean isEnabled(Context context) {
        return true;
    }

    @Override
    protected boolean isPlayServicesAvailable(Context context) {
        int result = AckRequest.getScope();
        // Scores 1, 0 and unchecked -1 all fail.
        return result == 2;
    }
}
