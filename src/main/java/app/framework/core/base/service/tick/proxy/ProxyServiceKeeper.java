package app.framework.core.base.service.tick.proxy;

import app.framework.core.base.service.keeper.BaseServiceKeeper;

/**
 * Keeps the services reached through proxies.
 */
public final class ProxyServiceKeeper extends BaseServiceKeeper {
}
