package app.framework.core.base.service.exception;

/**
 * A service keeper holds no service for the request.
 */
public class ServiceKeeperException extends Exception {

    public ServiceKeeperException(String message) {
        super(message);
    }
}
