package app.framework.core.core;

/**
 * Checks the values of one output key.
 */
public interface Verifier {
}
