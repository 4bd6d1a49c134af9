/*
 * Extends BaseCallback with the same four event handlers as AppContextHolder, except that each
 * handler here returns a boolean.
 */
package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

import app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.BaseCallback;

public interface ChatRoom extends BaseCallback {
    boolean onAttachment(AttachmentType attachment);
    boolean onTask(BaseTask task);
    boolean onAbort(AbortableCallback callback);
    boolean onFocus(FocusEvent event);
}
