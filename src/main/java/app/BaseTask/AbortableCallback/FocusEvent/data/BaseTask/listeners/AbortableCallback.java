package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

/**
 * The listener event: a call was aborted.
 */
public interface AbortableCallback {
}
