package app.framework.core.base.service.exception;

/**
 * A service could not be registered, e.g. its unique id is taken.
 */
public class ServiceRegisterException extends Exception {

    public ServiceRegisterException(String message) {
        super(message);
    }
}
