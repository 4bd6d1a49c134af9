package app.im.session.internal.Call.BaseTask;

/**
 * Unchecked. FrameDecoder rethrows it unchanged and wraps any other throwable in it.
 */
public final class DecodingException extends RuntimeException {

    /**
     * Creates a new instance.
     */
    public DecodingException() {
        super();
    }

    /**
     * Creates a new instance.
     */
    public DecodingException(String message) {
        super(message);
    }

    /**
     * Creates a new instance.
     */
    public DecodingException(Throwable cause) {
        super(cause);
    }

    private static final long serialVersionUID = 6926716840699621852L;

}
