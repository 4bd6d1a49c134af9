package app.im.session;

import android.content.Context;

/**
 * The application context of the running process.
 */
public class AppContextHolder {

    protected AppContextHolder() {
    }

    /**
     * The process's Application, or null before it exists.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
