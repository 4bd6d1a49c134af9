package app.dns.core;

/** Notes that the network went away; a probe on the next change clears it. */
public final class OfflineHandler {
    private static final OfflineHandler instance = new OfflineHandler();
    private volatile boolean offline;

    public static OfflineHandler getInstance() {
        return instance;
    }

    public void setKind() {
        offline = true;
    }

    public void clear() {
        offline = false;
    }

    public boolean isOffline() {
        return offline;
    }
}
