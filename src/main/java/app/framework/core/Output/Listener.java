package app.framework.core.Output;

/**
 * Listens to the entries of one output key.
 */
public interface Listener<T> {
}
