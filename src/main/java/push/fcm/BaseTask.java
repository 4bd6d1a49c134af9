/*
 * Forwards each token Firebase Messaging issues or rotates to the push dispatcher, after the base
 * service handles it.
 */
package push.fcm;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.im.session.push.mixsuggest.PushDispatcher;

public class BaseTask extends FirebaseMessagingService {
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // 8 selects the FCM channel
        PushDispatcher.channel(8).send(token);
    }
}
