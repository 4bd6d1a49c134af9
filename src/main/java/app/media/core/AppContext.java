package app.media.core;

import app.media.core.task.callback.AbortableCallback;

/**
 * Holds the host's callback given at init.
 */
public class AppContext {
    private static AbortableCallback callback;

    public static void setCallback(AbortableCallback callback) {
        AppContext.callback = callback;
    }

    public static AbortableCallback getCallback() {
        return callback;
    }
}
