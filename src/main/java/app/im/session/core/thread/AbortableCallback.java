package app.im.session.core.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background threads, one per name, each with its own looper.
 */
public final class AbortableCallback {
    private static final AbortableCallback instance = new AbortableCallback();
    private final Map<String, HandlerThread> threads = new HashMap<>();

    public static AbortableCallback getInstance() {
        return instance;
    }

    public synchronized Handler newHandler(String name) {
        HandlerThread thread = threads.get(name);
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread(name);
            thread.start();
            threads.put(name, thread);
        }
        return new Handler(thread.getLooper());
    }
}
