package app.framework.core.base.service.tick;

import app.framework.core.base.service.keeper.IServiceKeeper;
import app.framework.core.base.service.unique.ServiceKeeperKey;

/**
 * A service handed to the keepers: it names the keeper kind it belongs to. Equal ticks are one
 * service.
 */
public interface Tick {

    ServiceKeeperKey<? extends IServiceKeeper> getKeeperKey();
}
