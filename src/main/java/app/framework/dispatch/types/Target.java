package app.framework.dispatch.types;

/**
 * What a dispatched call runs.
 */
public interface Target<T> {

    Object invoke(Args args) throws InvokeException;
}
