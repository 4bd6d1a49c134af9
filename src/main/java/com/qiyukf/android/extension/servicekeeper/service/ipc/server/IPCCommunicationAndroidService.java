package com.qiyukf.android.extension.servicekeeper.service.ipc.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.a;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u5a61u9509u7aa6;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IPC server: the processes that bind it attach their client binders, and each pack sent goes
 * to every attached process.
 */
public class IPCCommunicationAndroidService extends Service {

    private final Map<String, a> clients = new ConcurrentHashMap<>();

    private final IBinder server = new u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
        @Override
        public void 孎鉆衚攏藽讶(String uniqueId, String serviceName, e<?> pack) throws RemoteException {
            for (a client : clients.values()) {
                client.deliver(uniqueId, pack);
            }
        }

        @Override
        public void 溌錌婳儷藔堫滷鯺钠繰霐冔(h process, a client, u5a61u9509u7aa6 done) throws RemoteException {
            clients.put(String.valueOf(process), client);
            done.a();
        }

        @Override
        public void 棞佹掰檅嬚挋戸澀景鑯琿(h process, a client, u5a61u9509u7aa6 done) throws RemoteException {
            clients.remove(String.valueOf(process));
            done.a();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return server;
    }

    /** Binds the server. */
    public static void 鼾觛项塘灅荩钭蘸烞愯堣(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, IPCCommunicationAndroidService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /** Unbinds the server. */
    public static void 婡锉窦(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
