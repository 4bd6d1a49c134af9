/*
 * Publishes Parcelable events for a Session-described service. send builds a pack from the data
 * and tries to dispatch it through the connected IPC server under the SCOPE_ALL scope name. If the
 * server is missing or the dispatch throws, it falls back to calling the locally registered
 * subscribers. Subscribers are added with create and held in a thread-safe set shared by
 * registration and delivery. A send returns true only when the pack was handed to the server.
 */
package app.framework.core.base.service.ipc.ipc.ipc;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.framework.core.base.log.Logger;
import app.framework.core.base.service.identity.ServiceUniqueId;
import app.framework.core.base.service.ipc.ipc.common.BaseIpcService;
import app.framework.core.base.service.ipc.ipc.exception.IpcException;
import app.framework.core.base.service.ipc.ipc.ipc.subscriber.EventSubscriber;

public class ApiResult<Emit extends Parcelable, Subscriber extends EventSubscriber<Emit>> extends BaseIpcService<Session<Emit>> implements Call<Emit, Subscriber> {

    private static final String TAG;
    static {TAG = "\u5657\u8db1\u657c\u640d\u54f3";}
    /**
     * The copy-on-write backing lets notifySubscribers walk a snapshot without locking, so
     * subscribers added during a delivery only receive later packs.
     */
    protected final Set<Subscriber> subscribers = Collections.synchronizedSet(new CopyOnWriteArraySet<>());

    public ApiResult(@NonNull Session<Emit> session) {
        super(session);
    }

    private boolean sendOrDispatch(@NonNull e<Emit> pack) throws IpcException {
        if (clientBinder != null) {
            u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f ackRequest = clientBinder.getIpcServer();
            if (ackRequest != null) {
                // A pack rejected by isSendable is dropped: it is neither dispatched nor given to
                // local subscribers.
                if (!isSendable(pack)) {
                    Logger.warn("[" + TAG + "]send fail. ipcPack: " + pack);
                    return false;
                }

                try {
                    ackRequest.孎鉆衚攏藽讶(ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID.name(), SCOPE_ALL.getName(), pack);
                }
                catch (Exception e) {
                    Logger.error("[" + TAG + "]send fail[dispatch]. ipcPack: " + pack, e);
                    // A failed dispatch still reaches local subscribers, yet false is returned
                    // because the server did not take the pack.
                    notifySubscribers(pack);
                    return false;
                }

                return true;
            }
        }

        // the IPC server is unreachable, so the pack is delivered to local subscribers only
        Logger.warn("[" + TAG + "]send fail[dispatch]. ipcClientBinder or IPCServer is null(IPC Server not connected).");
        notifySubscribers(pack);
        return false;
    }

    public final boolean create(@NonNull Subscriber subscriber) {
        // Returns false for a subscriber that is already registered, as sets keep no duplicates.
        return this.subscribers.add(subscriber);
    }

    public final boolean send(@Nullable Emit data) {
        try {
            return sendOrDispatch(new e<>(data));
        }
        catch (IpcException e) {
            Logger.error("[IPCObservableService]sendOrDispatch error: ", e);
            return false;
        }
    }

    public final void notifySubscribers(@NonNull e<Emit> pack) {
        for (Subscriber subscriber : this.subscribers) {
            subscriber.onEvent(pack.鼾觛项塘灅荩钭蘸烞愯堣());
        }
    }
}
