package app.im.session.net.Call.AbortableCallback;

/**
 * A session asked to do what its state does not allow.
 */
public final class Call extends IllegalStateException {
    public Call(String message) {
        super(message);
    }
}
