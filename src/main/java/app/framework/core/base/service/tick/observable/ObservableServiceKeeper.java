package app.framework.core.base.service.tick.observable;

import app.framework.core.base.service.keeper.BaseServiceKeeper;

/**
 * Keeps the observable services of this process.
 */
public final class ObservableServiceKeeper extends BaseServiceKeeper {
}
