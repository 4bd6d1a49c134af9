package app.base.log;

import android.util.Log;

/**
 * Logs under one tag to logcat.
 */
public class Logger {

    protected final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        return Log.isLoggable(tag, Log.INFO);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
