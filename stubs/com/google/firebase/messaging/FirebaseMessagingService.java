// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service FCM delivers new
// tokens to. No FCM runs here, so nothing binds to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
