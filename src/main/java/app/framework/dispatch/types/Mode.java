package app.framework.dispatch.types;

/**
 * How a call is dispatched.
 */
public final class Mode {

    private Mode() {
    }

    public enum Kind {
        /** Resolved at call time, on the invoker's target. */
        DYNAMIC
    }
}
