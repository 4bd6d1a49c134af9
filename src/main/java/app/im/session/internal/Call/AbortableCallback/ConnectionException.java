/*
 * Unchecked exception with an optional message and cause; the constructors pass both straight to
 * RuntimeException.
 */
package app.im.session.internal.Call.AbortableCallback;

public final class ConnectionException extends RuntimeException {

    public ConnectionException() {
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionException(String message) {
        super(message);
    }
}
