package app.framework.core.base.service.unique;

import app.framework.core.base.service.keeper.IServiceKeeper;

/**
 * Names the keeper kind a service belongs to.
 */
public final class ServiceKeeperKey<ServiceKeeper extends IServiceKeeper> {

    private final ServiceUniqueId uniqueId;

    public ServiceKeeperKey(ServiceUniqueId uniqueId) {
        this.uniqueId = uniqueId;
    }

    public ServiceUniqueId getUniqueId() {
        return uniqueId;
    }
}
