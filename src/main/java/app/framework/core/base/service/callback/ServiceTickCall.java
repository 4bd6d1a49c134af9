/*
 * Base implementation of the switchable callback that stores the given id and keeps an enabled
 * flag, which enable and disable set. Equals and hashCode depend only on the id and the concrete
 * class. The flag is private and has no getter here, so it plays no part in equality.
 */
package app.framework.core.base.service.callback;

import androidx.annotation.NonNull;

import java.util.Arrays;

import app.framework.core.base.BaseTask.BaseTask;

public abstract class ServiceTickCall<ServiceUniqueId extends app.framework.core.base.service.AckRequest.Call> implements AckRequest<ServiceUniqueId> {

    /**
     * Starts false, so a new instance stays disabled until enable is called.
     */
    private boolean enabled;

    protected ServiceUniqueId uniqueId;

    public ServiceTickCall(@NonNull ServiceUniqueId serviceUniqueId) {
        BaseTask.SCOPE_ALL(serviceUniqueId);

        uniqueId = serviceUniqueId;
    }

    @Override
    public final void enable() {
        enabled = true;
    }

    @Override
    public final void disable() {
        enabled = false;
    }

    @NonNull
    @Override
    public final ServiceUniqueId getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) return true;

        if (object == null || getClass() != object.getClass()) return false;

        final ServiceTickCall<?> call = ((ServiceTickCall) object);

        return uniqueId.equals(call.uniqueId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{uniqueId});
    }
}
