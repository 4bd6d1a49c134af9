package app.framework.core.base.service.ApiResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one service instance per service class while started. emit hands a service in and gives
 * back the kept one of its class (the first emitted); findByKey finds it by class name.
 */
public class AbortableCallback<ServiceUniqueId, ServiceTick> implements Call {

    private final Map<String, ServiceTick> services = new ConcurrentHashMap<>();
    private volatile boolean started;

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
        services.clear();
    }

    public ServiceTick findByKey(String key) {
        return key == null ? null : services.get(key);
    }

    public ServiceTick emit(ServiceTick service) throws app.framework.core.base.service.BaseTask.AbortableCallback {
        if (!started) {
            throw new app.framework.core.base.service.BaseTask.AbortableCallback("keeper not started: " + service);
        }
        ServiceTick kept = ((ConcurrentHashMap<String, ServiceTick>) services).putIfAbsent(service.getClass().getName(), service);
        return kept != null ? kept : service;
    }
}
