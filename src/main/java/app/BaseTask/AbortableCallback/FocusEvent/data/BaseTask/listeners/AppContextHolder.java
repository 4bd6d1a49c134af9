/*
 * Defines a listener contract on top of AudioConfig with one handler each for attachments, tasks,
 * abortable callbacks and focus events, each returning an untyped Object.
 */
package app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.listeners;

import app.BaseTask.AbortableCallback.FocusEvent.data.BaseTask.AudioConfig;

public interface AppContextHolder extends AudioConfig {
    Object onAttachment(AttachmentType attachment);
    Object onTask(BaseTask task);
    Object onAbort(AbortableCallback callback);
    Object onFocus(FocusEvent event);
}
