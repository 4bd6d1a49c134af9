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

    /** Whether lines are wanted, debug, error: as the httpdns manager names them. */
    public boolean getPosition() {
        return isEnabled();
    }

    public void log(String message) {
        d(message);
    }

    public void getLength(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
