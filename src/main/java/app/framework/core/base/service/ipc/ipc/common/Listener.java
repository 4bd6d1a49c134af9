package app.framework.core.base.service.ipc.ipc.common;

/**
 * Told about the connection to the IPC server.
 */
public interface Listener {
}
