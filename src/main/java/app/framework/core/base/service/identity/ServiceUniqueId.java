package app.framework.core.base.service.identity;

/**
 * The kinds of service a descriptor can stand for.
 */
public enum ServiceUniqueId {
    IPC_OBSERVABLE_SERVICE_UNIQUE_ID
}
