package app.telemetry.core.util.exception;

/**
 * Checked: callers must catch it or declare it in throws.
 */
public class CheckedLogException extends Exception {

    public CheckedLogException() {

    }

    /**
     * @param message The error message of the exception
     */
    public CheckedLogException(String message) {
        super(message);
    }
}
