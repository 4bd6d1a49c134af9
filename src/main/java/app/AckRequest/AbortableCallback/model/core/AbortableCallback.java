/*
 * Declares an empty marker interface and a nested class that implements it without adding members.
 */
package app.AckRequest.AbortableCallback.model.core;

public interface AbortableCallback {
    class PendingRequest implements AbortableCallback {
    }
}
