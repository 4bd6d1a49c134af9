package app.framework.core.base.service.message;

/**
 * The kinds of IPC service a message belongs to.
 */
public enum IPCMsg {
    IPC_OBSERVABLE_SERVICE_UNIQUE_ID,
    IPC_LOCK_UNIQUE_ID
}
