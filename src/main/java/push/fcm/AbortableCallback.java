/*
 * Implements the FCM push channel: register asks Firebase Messaging for the device token and hands
 * the outcome to unregister, which reports it to PushDispatcher under channel code 8. A failed
 * token fetch is reported with an empty string in place of a token.
 */
package push.fcm;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.im.session.AppLog.DebugLog;
import app.push.mixsuggest.PushChannel;
import app.im.session.push.mixsuggest.PushDispatcher;

public class AbortableCallback implements PushChannel {

    @Override
    public void register(Context context, String channelId, String channelName, String desc) {
        DebugLog.log();

        FirebaseMessaging fm = FirebaseMessaging.getInstance();

        // getToken completes asynchronously, so register returns before anything is reported; the
        // listener below finishes the work.
        fm.getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    new StringBuilder("getInstanceId failed").append(task.getException());
                    DebugLog.log();
                    // The failure path still reports, passing an empty string so the dispatcher
                    // gets an answer for this fetch.
                    unregister("");
                    return;
                }

                String token = task.getResult();

                unregister(token);
            }
        });
    }

    @Override
    public void unregister(String token) {
        "fcm push onToken ".concat(String.valueOf(token));
        DebugLog.log();
        // Code 8 matches the channel BaseTask sends refreshed tokens to.
        PushDispatcher.report(8, token);
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }

    @Override
    public void bindConfig(Context context, Object config) {

    }
}
