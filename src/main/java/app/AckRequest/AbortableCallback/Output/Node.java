package app.AckRequest.AbortableCallback.Output;

/**
 * A node of the output tree a Cursor2 walks.
 */
public interface Node {
}
