package app.dns.common.pattern.singleton;

import app.dns.common.pattern.factory.ObjectFactory;

/**
 * Holds one instance, built by the factory the first time get is called.
 */
public final class Singleton<T> {

    private final ObjectFactory factory;
    private volatile T instance;

    public Singleton(ObjectFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = (T) factory.create();
                }
            }
        }
        return instance;
    }
}
