package app.im.session.internal.Call.BaseTask;

/**
 * Unchecked. MessageEncoder.write rethrows it unchanged and wraps any other throwable in it.
 */
public final class EncodingException extends RuntimeException {

    /**
     * Creates a new instance.
     */
    public EncodingException() {
        super();
    }

    /**
     * Creates a new instance.
     */
    public EncodingException(String message) {
        super(message);
    }

    /**
     * Creates a new instance.
     */
    public EncodingException(Throwable cause) {
        super(cause);
    }

    private static final long serialVersionUID = -5086121160476476774L;

}
