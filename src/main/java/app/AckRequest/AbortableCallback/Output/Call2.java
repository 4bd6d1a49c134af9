package app.AckRequest.AbortableCallback.Output;

/**
 * The result of one cursor step.
 */
public interface Call2<T> {
}
