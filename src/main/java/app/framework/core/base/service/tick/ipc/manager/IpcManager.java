package app.framework.core.base.service.tick.ipc.manager;

import android.content.Context;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;

import app.framework.core.base.service.tick.ipc.controller.IIpcController;

/**
 * The link of one process (info) to the IPC server, reporting to its controller.
 */
public final class IpcManager implements IIpcManager {

    private final Context context;
    private final h info;
    private IIpcController controller;

    public IpcManager(Context context, h info) {
        this.context = context;
        this.info = info;
    }

    public void attachController(IIpcController controller) {
        this.controller = controller;
    }

    public void init() {
    }

    @Override
    public void cleanAll() {
        controller = null;
    }
}
