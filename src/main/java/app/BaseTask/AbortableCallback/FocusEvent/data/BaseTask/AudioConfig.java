package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask;

/**
 * A visitor of the listener events that gives back a value for each.
 */
public interface AudioConfig {
}
