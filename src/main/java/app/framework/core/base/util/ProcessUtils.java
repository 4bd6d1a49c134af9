package app.framework.core.base.util;

import android.app.Application;

/**
 * The running process.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** The running process's name. */
    public static String getDefault() {
        return Application.getProcessName();
    }
}
