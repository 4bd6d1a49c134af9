/*
 * Small null-handling helpers: a non-null test on the leading arguments, a null guard that returns
 * its argument for chaining, and null-safe equality.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.BaseTask;

import java.util.Objects;

public final class ObjectHelper {

    // Only the first two arguments are checked.
    public static boolean firstTwoNonNull(Object... objArr) {
        for (int i = 0; i < 2; i++) {
            // Fewer than two arguments throws ArrayIndexOutOfBoundsException.
            if (objArr[i] == null) {
                return false;
            }
        }
        return true;
    }

    public static <T> T checkNotNull(T t) {
        Objects.requireNonNull(t);
        return t;
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Two nulls are equal, while a null first argument against a non-null second is unequal
        // without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
