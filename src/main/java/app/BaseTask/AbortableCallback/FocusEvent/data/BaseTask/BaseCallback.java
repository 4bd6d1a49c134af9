package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask;

/**
 * A visitor of the listener events that answers yes or no for each.
 */
public interface BaseCallback {
}
