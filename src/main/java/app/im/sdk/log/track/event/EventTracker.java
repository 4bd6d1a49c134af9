package app.im.sdk.log.track.event;

import android.util.Log;

/**
 * Logs a named event, such as a failed push check.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(String event) {
        Log.i("EventTracker", event);
    }
}
