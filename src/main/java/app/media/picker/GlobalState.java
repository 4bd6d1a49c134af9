package app.media.picker;

import android.content.Context;

import app.media.picker.ui.AckRequest;

/**
 * Read access to the process-wide state kept by {@link BaseTask}.
 */
public final class GlobalState {
    public static Context getAppContext() {
        return BaseTask.getAppContext();
    }

    public static String getProcessName() {
        return BaseTask.getProcessName();
    }

    public static AckRequest getCallback() {
        return BaseTask.getPolicy();
    }
}
