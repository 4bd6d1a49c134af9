package app.AckRequest.AbortableCallback.Output;

/**
 * Where a cursor writes what it produces.
 */
public interface Output {
}
