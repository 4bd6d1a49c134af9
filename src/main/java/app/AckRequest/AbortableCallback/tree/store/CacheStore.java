package app.AckRequest.AbortableCallback.tree.store;

/**
 * The cache the rule tree's leaves may consult.
 */
public interface CacheStore<T> {
}
