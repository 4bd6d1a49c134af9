package app.framework.core.base.service;

import app.framework.core.base.service.exception.ServiceKeeperException;
import app.framework.core.base.service.tick.Tick;

/**
 * Routes each service to the keeper of its kind.
 */
public interface IServiceKeeperController {

    void init();

    void cleanAll();

    void reset();

    /** Hands the service to its keeper; gives back the one kept (an equal one kept earlier wins). */
    <ServiceTick extends Tick> ServiceTick handle(ServiceTick tick);

    /** The kept service equal to the given one. */
    <ServiceTick extends Tick> ServiceTick get(ServiceTick tick) throws ServiceKeeperException;
}
