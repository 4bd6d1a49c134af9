package app.dns.common.util.log;

import android.util.Log;

/**
 * The dns logger: adds debug output to the tag logger.
 */
public class Logger extends app.base.log.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
