package app.framework.core.base.service.exception;

/**
 * The service framework is used wrongly, e.g. a keeper of an unknown kind is asked for.
 */
public class ServiceKeeperRuntimeException extends RuntimeException {

    public ServiceKeeperRuntimeException(String message) {
        super(message);
    }
}
