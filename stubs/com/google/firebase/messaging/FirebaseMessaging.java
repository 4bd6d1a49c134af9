// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. There is no Firebase here: a token
// request ends at once, unsuccessful.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        final Exception error = new IllegalStateException("Firebase messaging not available");
        return new Task<String>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public String getResult() {
                return null;
            }

            @Override
            public Exception getException() {
                return error;
            }

            @Override
            public Task<String> addOnCompleteListener(OnCompleteListener<String> listener) {
                listener.onComplete(this);
                return this;
            }
        };
    }
}
