package app.framework.core.base.util;

/**
 * Object checks of the service framework.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** True when both are null or equal. */
    public static boolean isSame(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
