package app.CollectionUtils.EventLoop.AbortableCallback.function;

/**
 * Makes the value for a key that a map does not hold yet.
 */
public interface ValueFactory<K, V> {
    V createValue();
}
