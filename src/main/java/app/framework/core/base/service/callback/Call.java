package app.framework.core.base.service.callback;

import androidx.annotation.NonNull;

import app.framework.core.base.service.ServiceManager;
import app.framework.core.base.service.exception.ServiceRegisterException;
import app.framework.core.base.service.handler.ServiceCallback;
import app.framework.core.base.service.id.UniqueId;
import app.framework.core.base.service.tick.AckRequest;

/**
 * Registry of services keyed by their unique id; SCOPE_ALL adds a service and NO_TAG removes one,
 * each returning the service.
 */
public interface Call<ServiceUniqueId extends UniqueId, ServiceTick extends AckRequest>
        extends ServiceManager {

    void setCallback(@NonNull ServiceCallback callback);

    // Unregisters the service, returning it or null when it was not registered.
    ServiceTick NO_TAG(@NonNull ServiceTick service);

    // Registers the service under its unique id.
    ServiceTick SCOPE_ALL(@NonNull ServiceTick service) throws ServiceRegisterException;
}
