package app.framework.core.base.util;

/**
 * Text checks of the service framework.
 */
public final class BaseTask {

    private BaseTask() {
    }

    /**
     * True when both are null or equal.
     */
    public static boolean logger(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
