package app.framework.dispatch.types;

/**
 * A dispatched call's target failed.
 */
public class InvokeException extends Exception {

    public InvokeException(Throwable cause) {
        super(cause);
    }
}
