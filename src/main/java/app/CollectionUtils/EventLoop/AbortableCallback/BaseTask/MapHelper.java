/*
 * Returns the value stored under a key, creating and storing one from a factory when none is
 * found. On Android N and later this uses computeIfAbsent; older versions use a manual get
 * followed by put.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.BaseTask;

import android.os.Build;

import app.CollectionUtils.EventLoop.AbortableCallback.function.ValueFactory;

import java.util.Map;
import java.util.function.Function;

public final class MapHelper {

    public static <K, V> V getOrCreate(Map<K, V> map, K key, ValueFactory<? super K, ? extends V> factory) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return map.computeIfAbsent(key, new Function<K, V>() {
                @Override
                public final V apply(K k) {
                    // The factory takes no argument, so the key is never passed to it.
                    return factory.createValue();
                }
            });
        }
        // Throws on a null factory before the lookup, even if the key already has a value.
        ObjectHelper.checkNotNull(factory);
        V v = map.get(key);
        // A key mapped to null counts as absent, so the factory runs and its result replaces the
        // null.
        if (v != null) {
            return v;
        } else {
            V create = factory.createValue();
            map.put(key, create);
            return create;
        }
    }
}
