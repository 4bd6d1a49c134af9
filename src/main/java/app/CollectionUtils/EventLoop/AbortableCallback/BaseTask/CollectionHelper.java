/*
 * Null-safe emptiness checks that treat a null collection or map the same as an empty one, so
 * callers need no separate null test.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.BaseTask;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

public final class CollectionHelper {

    public static boolean isCollectionEmpty(@Nullable Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(@Nullable Map map) {
        return map == null || map.isEmpty();
    }
}
