package app.framework.core.base.service.ipc.ipc.exception;

/**
 * An IPC call failed.
 */
public class IpcException extends Exception {

    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
