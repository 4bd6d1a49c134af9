/*
 * A process-wide singleton that maps an AckRequest key type to one instance of an implementation
 * class. register creates the instance by reflection and get looks it up by key. Both methods
 * synchronize on the singleton, which guards the shared map.
 */
package app.im.session.interact.registry;

import java.util.HashMap;
import java.util.Map;

public final class ApiResult {
    //获取单例
    public static ApiResult getInstance() {
        // InstanceHolder is initialized on the first call, and the JVM makes that initialization
        // thread-safe.
        return InstanceHolder.context;
    }

    /**
     * Holds one instance per key, and a later register with the same key replaces it.
     */
    private Map<Class<? extends AckRequest>, AckRequest> instances = new HashMap<>(2);

    @SuppressWarnings("unchecked")
    public final synchronized <T> T get(Class<? extends AckRequest> clazz) {
        AckRequest result = instances.get(clazz);
        if (result == null) {
            return null;
        }
        return (T) result;
    }

    public final synchronized void register(Class<? extends AckRequest> clazz,
                                            Class<? extends AckRequest> implClazz) {
        try {
            // This needs an accessible no-argument constructor, and if creation fails the map
            // keeps its previous entry.
            AckRequest result = implClazz.newInstance();
            instances.put(clazz, result);
        } catch (Throwable e) {
            e.printStackTrace();
            new StringBuilder("can't new instance ChatRoomInteract, e=").append(e.getMessage());
            app.im.session.log.LogUtil.error();
        }
    }

    private static final class InstanceHolder {
        private static final ApiResult context = new ApiResult();
    }

}
