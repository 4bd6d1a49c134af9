package app.httpdns.core.cache.call;

/**
 * Gives the value of its callback, computed on the first get and kept.
 */
public final class Provider<T> {

    private final AbortableCallback callback;
    private volatile boolean done;
    private T value;

    public Provider(AbortableCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = (T) callback.call();
                    done = true;
                }
            }
        }
        return value;
    }
}
