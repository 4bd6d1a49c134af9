package app.framework.core.base.service.ipc.ipc.common;

import android.os.Parcel;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;

import app.framework.core.base.service.identity.ServiceDescriptor;
import app.framework.core.base.service.ipc.ipc.Call.AbortableCallback;

/**
 * An IPC service: its descriptor, and the client binder that reaches the IPC server (null while
 * none is connected).
 */
public abstract class BaseIpcService<Descriptor extends ServiceDescriptor<?>> {

    protected final Descriptor SCOPE_ALL;
    protected AbortableCallback clientBinder;

    protected BaseIpcService(Descriptor descriptor) {
        SCOPE_ALL = descriptor;
    }

    /**
     * Whether the pack can be written to a Parcel, as sending it to another process needs.
     */
    protected final boolean isSendable(e<?> pack) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(pack, 0);
            return true;
        } catch (RuntimeException ex) {
            return false;
        } finally {
            parcel.recycle();
        }
    }
}
