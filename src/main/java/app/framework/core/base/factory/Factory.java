package app.framework.core.base.factory;

/**
 * Makes a value when asked.
 */
public interface Factory<T> {

    T create();
}
