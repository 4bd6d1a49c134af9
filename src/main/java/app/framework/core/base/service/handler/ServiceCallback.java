package app.framework.core.base.service.handler;

/**
 * The callback a service registry is given by its owner.
 */
public interface ServiceCallback {
}
