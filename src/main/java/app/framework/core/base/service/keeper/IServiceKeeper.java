package app.framework.core.base.service.keeper;

import app.framework.core.base.service.IServiceKeeperController;
import app.framework.core.base.service.exception.ServiceKeeperException;
import app.framework.core.base.service.tick.Tick;

/**
 * Keeps the services of one kind.
 */
public interface IServiceKeeper {

    void registerManager(IServiceKeeperController controller);

    void init();

    void cleanAll();

    <ServiceTick extends Tick> ServiceTick handle(ServiceTick tick);

    <ServiceTick extends Tick> ServiceTick get(ServiceTick tick) throws ServiceKeeperException;
}
