package app.framework.core.base.service.ipc.channel.api;

/**
 * Marks the callback type of an IPC channel task.
 */
public interface BaseAbortableCallback {
}
