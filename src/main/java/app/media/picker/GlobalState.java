package app.media.picker;

import android.content.Context;

import app.media.picker.ui.AckRequest;

/**
 * Read access to the process-wide state kept by {@link BaseTask}.
 */
public final class GlobalState {
    /** The context given to BaseTask.init, else the running application. */
    public static Context getAppContext() {
        Context context = BaseTask.getAppContext();
        return context != null ? context : app.im.session.AppContextHolder.getContext();
    }

    public static String getProcessName() {
        return BaseTask.getProcessName();
    }

    public static AckRequest getCallback() {
        return BaseTask.getPolicy();
    }
}
