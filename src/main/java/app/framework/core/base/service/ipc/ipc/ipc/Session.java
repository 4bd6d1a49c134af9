/*
 * Service descriptor for the observable IPC service, configured with ObservableConfig. It always
 * reports the IPC observable unique id, which is also the id ApiResult passes when dispatching
 * packs.
 */
package app.framework.core.base.service.ipc.ipc.ipc;

import androidx.annotation.NonNull;

import app.framework.core.base.service.identity.ServiceDescriptor;
import app.framework.core.base.service.identity.ServiceUniqueId;
import app.framework.core.base.service.ipc.ipc.common.ObservableAbortableCallback;

public final class Session<T> extends ServiceDescriptor<ObservableConfig> implements ObservableAbortableCallback<ObservableConfig> {

    public Session() {}

    @Override
    public final ServiceUniqueId getUniqueId() {
        return ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID;
    }

    /**
     * The string goes unchanged to the ServiceDescriptor constructor.
     */
    public Session(@NonNull String s) {
        super(s);
    }
}
