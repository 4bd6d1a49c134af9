package app.framework.core.base.service;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import app.framework.core.base.service.client.client.keeper.AckRequest;

/**
 * A process's connection to the IPC server, and the keepers that receive its packs.
 */
public interface IpcClient extends ServiceManager {

    /** Null while not connected. */
    u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f getIpcServer();

    h getServiceKeeper();

    void addKeeper(AckRequest keeper);

    void removeKeeper(AckRequest keeper);
}
