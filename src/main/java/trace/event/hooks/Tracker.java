package trace.event.hooks;

import android.util.Log;

/**
 * Debug trace of the writing screens' steps.
 */
public final class Tracker {

    public static void track(boolean finishing) {
        Log.d("Tracker", "finishing = " + finishing);
    }

    public static void trackEvent() {
        Log.d("Tracker", "number capped");
    }
}
