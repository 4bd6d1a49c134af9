package app.framework.core.base.BaseTask;

import android.app.Application;

/**
 * Scope defaults of the service framework.
 */
public final class ApiResult {

    private ApiResult() {
    }

    /**
     * The default scope of a unique id: the running process's name.
     */
    public static String SCOPE_ALL() {
        return Application.getProcessName();
    }
}
