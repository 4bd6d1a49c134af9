package app.im.session.internal.Call.pipeline;

/**
 * Travels with a write through the outbound handlers.
 */
public interface WritePromise {
}
