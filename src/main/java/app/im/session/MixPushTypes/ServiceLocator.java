package app.im.session.MixPushTypes;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation registered for a service interface.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> service, T implementation) {
        services.put(service, implementation);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> service) {
        return (T) services.get(service);
    }
}
