package app.framework.core.Output;

/**
 * Loads the values of one output key.
 */
public interface Loader {
}
