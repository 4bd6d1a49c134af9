package app.AckRequest.AbortableCallback.Output;

/**
 * The settings a walk over the output tree runs with.
 */
public interface EntryConfig {
}
