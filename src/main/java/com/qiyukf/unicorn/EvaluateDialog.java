package com.qiyukf.unicorn;

import com.qiyukf.unicorn.bridge.StatusCallback;
import com.qiyukf.unicorn.files.TaskRunner;
import com.qiyukf.unicorn.notify.message.SessionListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation's unread count: the messages that arrived while no conversation screen was
 * reading them. Each change goes to the count callbacks (on the main thread) and the session listeners.
 */
public class EvaluateDialog {
    private final CopyOnWriteArrayList<StatusCallback> callbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<SessionListener> listeners = new CopyOnWriteArrayList<>();
    private int count;
    private boolean reading;

    public synchronized int getCount() {
        return count;
    }

    /** Registers (or removes) a callback that gets the count whenever it changes. */
    public void onStatusChanged(StatusCallback callback, boolean register) {
        if (register) {
            callbacks.addIfAbsent(callback);
        } else {
            callbacks.remove(callback);
        }
    }

    public void addListener(SessionListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    /** A message of the session arrived: unread unless a conversation screen reads the session. */
    void onReceive(String sessionId) {
        synchronized (this) {
            if (reading) {
                return;
            }
            count++;
        }
        changed(sessionId);
    }

    /** The session is read; while reading is on (its screen shows) new messages stay read. */
    public void markRead(String sessionId, boolean reading) {
        synchronized (this) {
            this.reading = reading;
            if (count == 0) {
                return;
            }
            count = 0;
        }
        changed(sessionId);
    }

    /** Hands the current count to the callbacks again. */
    void changed(String sessionId) {
        final int unread = getCount();
        for (SessionListener listener : listeners) {
            listener.onSessionChanged(sessionId);
        }
        for (final StatusCallback callback : callbacks) {
            TaskRunner.execute(() -> callback.onStatusChanged(unread));
        }
    }
}
