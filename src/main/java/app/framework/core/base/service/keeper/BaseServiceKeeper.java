package app.framework.core.base.service.keeper;

import java.util.concurrent.ConcurrentHashMap;

import app.framework.core.base.service.IServiceKeeperController;
import app.framework.core.base.service.exception.ServiceKeeperException;
import app.framework.core.base.service.tick.Tick;

/**
 * Keeps one instance of each service: the first handed in is kept and given back for equal ones.
 */
public abstract class BaseServiceKeeper implements IServiceKeeper {

    private final ConcurrentHashMap<Tick, Tick> services = new ConcurrentHashMap<>();
    protected IServiceKeeperController controller;

    @Override
    public void registerManager(IServiceKeeperController controller) {
        this.controller = controller;
    }

    @Override
    public void init() {
    }

    @Override
    public void cleanAll() {
        services.clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <ServiceTick extends Tick> ServiceTick handle(ServiceTick tick) {
        Tick kept = services.putIfAbsent(tick, tick);
        return kept != null ? (ServiceTick) kept : tick;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <ServiceTick extends Tick> ServiceTick get(ServiceTick tick) throws ServiceKeeperException {
        Tick kept = services.get(tick);
        if (kept == null) {
            throw new ServiceKeeperException("[" + getClass().getSimpleName() + "]no service kept for " + tick);
        }
        return (ServiceTick) kept;
    }
}
