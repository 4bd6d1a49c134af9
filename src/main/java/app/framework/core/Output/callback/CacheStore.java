package app.framework.core.Output.callback;

/**
 * The cache callbacks read from.
 */
public interface CacheStore<T> {
}
