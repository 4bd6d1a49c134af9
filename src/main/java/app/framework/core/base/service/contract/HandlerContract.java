package app.framework.core.base.service.contract;

/**
 * Marks a handler of IPC messages.
 */
public interface HandlerContract {
}
