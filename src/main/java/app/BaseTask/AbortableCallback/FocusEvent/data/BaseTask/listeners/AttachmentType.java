package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

/**
 * The listener event: an attachment changed.
 */
public interface AttachmentType {
}
