package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The IPC server as a client reaches it: processes attach and detach their client binder, and a
 * pack sent to the server goes to every attached process.
 */
public interface u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f extends IInterface {

    /** Sends a pack to the named service of the given kind in every attached process. */
    void 孎鉆衚攏藽讶(String uniqueId, String serviceName, e<?> pack) throws RemoteException;

    /** Attaches a process's client binder; done is told when it is in. */
    void 溌錌婳儷藔堫滷鯺钠繰霐冔(h process, a client, u5a61u9509u7aa6 done) throws RemoteException;

    /** Detaches a process's client binder; done is told when it is out. */
    void 棞佹掰檅嬚挋戸澀景鑯琿(h process, a client, u5a61u9509u7aa6 done) throws RemoteException;

    /**
     * The server side. The server runs in this app's own process, so a binder is reached as its
     * local object.
     */
    abstract class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 extends Binder
            implements u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {

        private static final String DESCRIPTOR = "servicekeeper.IPCServer";

        protected u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The server behind a binder, or null when the binder is not one. */
        public static u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f 虀護肥箴悽(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f
                    ? (u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f) local : null;
        }
    }
}
