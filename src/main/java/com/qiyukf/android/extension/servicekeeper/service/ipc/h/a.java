package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * A process's client binder as the IPC server holds it.
 */
public final class a {

    private final h process;
    private final IBinder binder;

    public a(h process, IBinder binder) {
        this.process = process;
        this.binder = binder;
    }

    public h getProcess() {
        return process;
    }

    /** Hands a pack to the process's client; a binder that is not a client gets nothing. */
    public void deliver(String uniqueId, e<?> pack) throws RemoteException {
        u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 client =
                u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2.of(binder);
        if (client != null) {
            client.棺寫嫈钹錛转萨雽劅赁托(uniqueId, pack);
        }
    }
}
