package app.CollectionUtils.EventLoop.AbortableCallback.base;

import app.CollectionUtils.EventLoop.AbortableCallback.function.Factory;

/**
 * Builds its value with the factory on the first get.
 */
public class LazyValue<T> {
    private final Factory<T> factory;
    protected volatile T value;

    public LazyValue(Factory<T> factory) {
        this.factory = factory;
    }

    public final T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = factory.create();
                }
            }
        }
        return value;
    }
}
