package app.im.session.internal.Call.AbortableCallback;

/**
 * Told when a write or connect fails.
 */
public interface BaseTask {
    void getLength(Throwable cause);
}
