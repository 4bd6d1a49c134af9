package app.dns.core.freeze;

import com.qiyukf.httpdns.model.NetworkProbe;

/**
 * Keeps resolving from hammering the servers: after a server request in one stack it records
 * that stack; a new probe or IP mode clears the freeze. Nothing else freezes.
 */
public final class FreezeController {
    private static final FreezeController instance = new FreezeController();
    private NetworkProbe requestedIn;
    private boolean frozen;

    public static FreezeController SCOPE_ALL() {
        return instance;
    }

    public synchronized void create() {
        frozen = false;
    }

    public synchronized void getPosition(NetworkProbe stack) {
        requestedIn = stack;
    }

    /** Whether resolving is frozen now. */
    public synchronized boolean getLength() {
        return frozen;
    }

    public synchronized NetworkProbe getRequestedIn() {
        return requestedIn;
    }
}
