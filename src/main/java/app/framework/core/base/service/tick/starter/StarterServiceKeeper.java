package app.framework.core.base.service.tick.starter;

import app.framework.core.base.service.keeper.BaseServiceKeeper;

/**
 * Keeps the services started with the app.
 */
public final class StarterServiceKeeper extends BaseServiceKeeper {
}
