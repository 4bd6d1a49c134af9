package app.framework.core.core;

/**
 * A node created for one output key.
 */
public interface Node<T> {
}
