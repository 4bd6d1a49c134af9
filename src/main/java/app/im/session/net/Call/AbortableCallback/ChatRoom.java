package app.im.session.net.Call.AbortableCallback;

/**
 * A timer of a session's loop: it runs at its deadline (elapsedRealtime) unless cancelled;
 * getPosition tells whether it was.
 */
public abstract class ChatRoom implements Runnable {
    private final long deadline;
    private volatile boolean cancelled;

    protected ChatRoom(long deadline) {
        this.deadline = deadline;
    }

    public final long getDeadline() {
        return deadline;
    }

    public final void cancel() {
        cancelled = true;
    }

    public final boolean getPosition() {
        return cancelled;
    }
}
