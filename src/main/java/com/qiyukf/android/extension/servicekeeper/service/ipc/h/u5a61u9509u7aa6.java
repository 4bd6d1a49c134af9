package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

import android.os.RemoteException;

/**
 * Told when an attach or detach at the IPC server is done.
 */
public interface u5a61u9509u7aa6 {

    void a() throws RemoteException;

    abstract class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 implements u5a61u9509u7aa6 {
    }
}
