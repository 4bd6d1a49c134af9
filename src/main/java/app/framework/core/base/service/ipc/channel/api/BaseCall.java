package app.framework.core.base.service.ipc.channel.api;

/**
 * Marks an IPC channel task.
 */
public interface BaseCall {
}
