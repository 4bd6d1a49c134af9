/*
 * Adds a focus-event subtype of BaseCallback and a nested class reusing BaseCallback's nested
 * implementation.
 */
package app.AckRequest.AbortableCallback.model.core;

public interface FocusEvent extends BaseCallback {

    class AbortableCallback extends BaseCallback.AbortableCallback implements FocusEvent {
    }
}
