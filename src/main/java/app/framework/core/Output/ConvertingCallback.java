package app.framework.core.Output;

/**
 * Converts the values of one output key.
 */
public interface ConvertingCallback {
}
