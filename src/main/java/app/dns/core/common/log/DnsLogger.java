package app.dns.core.common.log;

import android.util.Log;

/** The httpdns probe's logger. */
public class DnsLogger {
    private final String tag;

    public DnsLogger(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
