package app.im.session.util.concurrent.reporting;

import android.util.Log;

public final class RejectionReporter {

    public static void reportRejected(String name) {
        Log.w("RejectionReporter", name + " task rejected");
    }
}
