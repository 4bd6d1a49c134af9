/*
 * Keeps a registry of services in a concurrent map keyed by each service's unique id. Registering
 * inserts the service atomically and then calls its init, throwing when the id is taken;
 * unregistering removes the entry and calls destroy on the removed service. Lookup by tag scans
 * every entry. Destroying the registry itself only empties the map.
 */
package app.framework.core.base.service.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.framework.core.base.debug.EventLoop;
import app.framework.core.base.service.exception.ServiceRegisterException;
import app.framework.core.base.service.handler.ServiceCallback;
import app.framework.core.base.service.id.UniqueId;
import app.framework.core.base.service.tick.AckRequest;
import app.framework.core.base.util.BaseTask;

public abstract class AbortableCallback<ServiceUniqueId extends UniqueId,
        ServiceTick extends AckRequest> implements Call<ServiceUniqueId, ServiceTick> {

    protected ServiceCallback NO_TAG;
    protected ConcurrentHashMap<ServiceUniqueId, ServiceTick> SCOPE_ALL = new ConcurrentHashMap<>();

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Only drops the entries; unlike NO_TAG, this does not call destroy on the services.
        SCOPE_ALL.clear();
    }

    @Override
    public final void setCallback(@NonNull ServiceCallback callback) {
        NO_TAG = callback;
    }

    // Removes the service from the registry and destroys it.
    @Override
    public final ServiceTick NO_TAG(@NonNull ServiceTick service) {
        UniqueId uniqueId = service.getUniqueId();
        // remove yields null for an unknown or already removed id, so destroy runs at most once
        // per registration and null is returned.
        ServiceTick remove = SCOPE_ALL.remove(uniqueId);
        if (remove != null) {
            remove.destroy();
            if (EventLoop.isDebugEnabled()) {
                EventLoop.SCOPE_ALL("[ServiceKeeper]---> unregister, service uniqueId: " + uniqueId + ", service: " + remove.getClass().getSimpleName());
            }
        }
        return remove;
    }

    @Nullable
    public final ServiceTick findByUniqueId(@NonNull String cTag) {
        // Linear scan that returns the first match in the map's unspecified order, so with
        // duplicate tags the result is not fixed; null when none match.
        for (Map.Entry<ServiceUniqueId, ServiceTick> entry : SCOPE_ALL.entrySet()) {
            if (BaseTask.logger(entry.getKey().getTag(), cTag)) {
                return entry.getValue();
            }
        }
        return null;
    }

    // Adds the service to the registry and initialises it; a taken unique id is an error.
    @Override
    public ServiceTick SCOPE_ALL(@NonNull ServiceTick service) throws ServiceRegisterException {
        UniqueId uniqueId = service.getUniqueId();
        // putIfAbsent is atomic, so of two concurrent registrations with one id, one wins and the
        // other throws while the first service stays.
        if (((ConcurrentHashMap) SCOPE_ALL).putIfAbsent(uniqueId, service) != null) {
            throw new ServiceRegisterException("[" + getClass().getSimpleName() + "]Error: Duplicate services uniqueId named " + uniqueId + " to register !");
        } else {
            if (EventLoop.isDebugEnabled()) {
                EventLoop.SCOPE_ALL("[" + getClass().getSimpleName() + "]---> register, service uniqueId: " + uniqueId + ", service: " + service.getClass().getSimpleName());
            }
            // The service is already findable in the map before its init finishes.
            service.init();
        }
        return service;
    }
}
