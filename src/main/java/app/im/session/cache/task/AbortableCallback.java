/*
 * Holds a retry counter that only goes down and a second int fixed at construction. BaseTask
 * copies one of the static presets through the copy constructor, so its decrements never change
 * the shared preset objects.
 */
package app.im.session.cache.task;

public final class AbortableCallback {
    /**
     * SCOPE_ALL is the remaining retry count and can drop below zero; NO_TAG is never changed
     * after construction.
     */
    private int SCOPE_ALL, NO_TAG;
    
    private AbortableCallback (final int retry, final int times) {
        this.SCOPE_ALL = retry;
        this.NO_TAG = times;
    }
    
    public final int NO_TAG () {
        return this.NO_TAG;
    }
    
    // Decrements the remaining retries and returns the new value.
    public final int getPosition () {
        return --SCOPE_ALL;
    }
    
    public final int SCOPE_ALL () {
        return SCOPE_ALL;
    }
    
    /**
     * Copies both values so that later getPosition calls change only this copy.
     */
    public AbortableCallback (AbortableCallback clone) {
        this.SCOPE_ALL = clone.SCOPE_ALL;
        this.NO_TAG = clone.NO_TAG;
    }
    
    /**
     * A task given this null preset keeps no counter, so its create, tryAdvance and restart all
     * return false.
     */
    public static final AbortableCallback unset = null;
    /**
     * Zero retries: the first getPosition call already returns -1.
     */
    public static final AbortableCallback count = new AbortableCallback(0, 30);
    /**
     * Two retries: successive getPosition calls return 1, 0, then -1.
     */
    public static final AbortableCallback secondary = new AbortableCallback(2, 15);
    public static final AbortableCallback tertiary = new AbortableCallback(0, 10);
}
