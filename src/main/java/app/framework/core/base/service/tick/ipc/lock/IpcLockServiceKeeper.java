package app.framework.core.base.service.tick.ipc.lock;

import app.framework.core.base.service.keeper.BaseServiceKeeper;
import app.framework.core.base.service.tick.ipc.manager.IIpcManager;

/**
 * Keeps the locks shared with other processes, over the IPC manager.
 */
public final class IpcLockServiceKeeper extends BaseServiceKeeper {

    private final IIpcManager ipcManager;

    public IpcLockServiceKeeper(IIpcManager ipcManager) {
        this.ipcManager = ipcManager;
    }
}
