package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

/**
 * The IPC server as a client reaches it.
 */
public interface u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {

    /** Sends a pack to the named service of the given kind in every process. */
    void 孎鉆衚攏藽讶(String uniqueId, String serviceName, e<?> pack) throws Exception;
}
