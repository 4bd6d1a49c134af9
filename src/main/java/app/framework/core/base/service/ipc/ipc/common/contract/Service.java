package app.framework.core.base.service.ipc.ipc.common.contract;

/**
 * Marks a service of the IPC framework.
 */
public interface Service {
}
