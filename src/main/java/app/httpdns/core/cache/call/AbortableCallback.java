package app.httpdns.core.cache.call;

/**
 * Computes a value when called.
 */
public interface AbortableCallback {

    Object call();
}
