package app.framework.core.Output;

/**
 * Finds the handler of one output key.
 */
public interface Lookup<T> {
}
