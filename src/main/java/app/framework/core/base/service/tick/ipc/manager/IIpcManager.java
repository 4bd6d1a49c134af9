package app.framework.core.base.service.tick.ipc.manager;

/**
 * The link of this process to the IPC server.
 */
public interface IIpcManager {

    void cleanAll();
}
