package app.telemetry.core.util.exception;

/**
 * Unchecked, so throwing methods need not declare it.
 */
public class LogException extends RuntimeException {

    /**
     * Leaves the message null.
     */
    public LogException() {

    }

    /**
     * @param message The error message of the exception
     */
    public LogException(String message) {
        super(message);
    }
}
