/*
 * Service contract that reports length and position through a Listener rather than a return value,
 * and exposes a non-null handle plus an IPC server reference.
 */
package app.framework.core.base.service.ipc.ipc.Call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.h;
import com.qiyukf.android.extension.servicekeeper.service.ipc.h.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import app.framework.core.base.service.ipc.ipc.common.Listener;

public interface AbortableCallback extends app.framework.core.base.service.ServiceManager {

    void getLength(Listener listener);

    void getPosition(Listener listener);

    @NonNull
    h getHandle();

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f getIpcServer();
}
