package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

/**
 * The listener event: the focus moved.
 */
public interface FocusEvent {
}
