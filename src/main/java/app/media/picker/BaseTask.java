/*
 * Holds static picker state shared across the process: init keeps the application context and
 * hands the callback to AppContext, while the process name and policy are plain static slots.
 * getAppContext returns null until init has run.
 */
package app.media.picker;

import android.content.Context;

import app.media.core.AppContext;
import app.media.core.task.callback.AbortableCallback;
import app.media.picker.ui.AckRequest;

public final class BaseTask {
    private static Context appContext;
    private static String processName;
    private static AckRequest policy;

    public static String getProcessName() {
        return processName;
    }


    public static void init(Context appContext, AbortableCallback callback) {
        // Keeping the application context, not the caller's, means this static field does not hold
        // on to an activity.
        BaseTask.appContext = appContext.getApplicationContext();
        AppContext.setCallback(callback);
        AbortableCallback.setProcessName(appContext);
    }

    public static void setProcessName(String processName) {
        BaseTask.processName = processName;
    }

    public static AckRequest getPolicy() {
        return policy;
    }

    public static void setPolicy(AckRequest policy) {
        BaseTask.policy = policy;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
