package app.framework.core.base.BaseTask;

/**
 * Object checks of the service framework.
 */
public final class BaseTask {

    private BaseTask() {
    }

    /**
     * True when both are null or equal.
     */
    public static boolean NO_TAG(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Fails fast on a missing value.
     */
    public static <T> T SCOPE_ALL(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
