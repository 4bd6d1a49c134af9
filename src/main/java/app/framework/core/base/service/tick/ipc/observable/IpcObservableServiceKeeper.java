package app.framework.core.base.service.tick.ipc.observable;

import app.framework.core.base.service.keeper.BaseServiceKeeper;
import app.framework.core.base.service.tick.ipc.manager.IIpcManager;

/**
 * Keeps the observable services shared with other processes, over the IPC manager.
 */
public final class IpcObservableServiceKeeper extends BaseServiceKeeper {

    private final IIpcManager ipcManager;

    public IpcObservableServiceKeeper(IIpcManager ipcManager) {
        this.ipcManager = ipcManager;
    }
}
