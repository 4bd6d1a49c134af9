package app.im.session.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * In-memory caches: one map per registered type, keyed by id, plus the set of ids the server
 * marks through cache responses.
 */
public final class CacheStore {

    public static final class Holder {
        public static final CacheStore INSTANCE = new CacheStore();
    }

    private static final Set<String> ids = new HashSet<>();

    private final Map<Class<?>, Map<Object, Object>> caches = new HashMap<>();

    public synchronized void register(Class<?> type) {
        if (!caches.containsKey(type)) {
            caches.put(type, new HashMap<>());
        }
    }

    public synchronized <T> T get(Class<T> type, Object key) {
        Map<Object, Object> cache = caches.get(type);
        return cache == null ? null : type.cast(cache.get(key));
    }

    /**
     * Kept only when the value's type is registered.
     */
    public synchronized void put(Object key, Object value) {
        Map<Object, Object> cache = value == null ? null : caches.get(value.getClass());
        if (cache != null) {
            cache.put(key, value);
        }
    }

    /** Keeps a message under its uuid, as the messages the conversation shows. */
    public static void cache(app.im.session.message.ChatMessage2 message) {
        Holder.INSTANCE.register(app.im.session.message.ChatMessage2.class);
        Holder.INSTANCE.put(message.靶驊岠(), message);
    }

    public static synchronized void setItems(String id) {
        ids.clear();
        ids.add(id);
    }

    public static synchronized void create(String id) {
        ids.add(id);
    }

    public static synchronized void removeItems(String id) {
        ids.remove(id);
    }
}
