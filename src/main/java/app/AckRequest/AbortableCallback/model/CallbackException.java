package app.AckRequest.AbortableCallback.model;

/**
 * A message callback failed.
 */
public class CallbackException extends Exception {

    public CallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
