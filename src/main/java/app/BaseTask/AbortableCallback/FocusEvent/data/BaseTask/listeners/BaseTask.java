package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

/**
 * The listener event: a task changed.
 */
public interface BaseTask {
}
