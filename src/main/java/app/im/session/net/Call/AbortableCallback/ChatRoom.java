package app.im.session.net.Call.AbortableCallback;

/**
 * A timer task with an absolute elapsedRealtime deadline; getPosition() tells whether it was
 * cancelled.
 */
abstract class ChatRoom implements Runnable {
    final long deadline;
    private volatile boolean cancelled;

    ChatRoom(long deadline) {
        this.deadline = deadline;
    }

    final boolean getPosition() {
        return cancelled;
    }

    final void cancel() {
        cancelled = true;
    }
}
