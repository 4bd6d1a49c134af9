package app.framework.core.base.service.client.client.listener;

/**
 * Told when this process is attached to the IPC server.
 */
public interface ConnectionListener {

    void onAttached();
}
