package app.dns.common.util.log;

import android.util.Log;

/**
 * The dns store's logger; count tells whether debug lines are wanted.
 */
public class ScopedLogger extends Logger {

    public ScopedLogger(String tag) {
        super(tag);
    }

    public boolean count() {
        return isDebugEnabled();
    }

    public void debug(String message) {
        d(message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
