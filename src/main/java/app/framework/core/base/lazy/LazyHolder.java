package app.framework.core.base.lazy;

import app.framework.core.base.factory.Factory;

/**
 * Holds a value made by its factory on the first get; clear lets the next get make a new one.
 */
public final class LazyHolder<T> {

    private final Factory<T> factory;
    private T value;

    public LazyHolder(Factory<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (value == null) {
            value = factory.create();
        }
        return value;
    }

    public synchronized boolean isEmpty() {
        return value == null;
    }

    public synchronized void clear() {
        value = null;
    }
}
