package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A process's client side of the IPC server: it receives the packs sent to a service kind.
 */
public interface u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 extends IInterface {

    void 棺寫嫈钹錛转萨雽劅赁托(String uniqueId, e param) throws RemoteException;

    /**
     * The client binder a process attaches.
     */
    abstract class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 extends Binder
            implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

        static final String DESCRIPTOR = "servicekeeper.IPCClient";

        protected u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The client behind a binder, or null when the binder is not one. */
        static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 of(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823
                    ? (u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823) local : null;
        }
    }
}
