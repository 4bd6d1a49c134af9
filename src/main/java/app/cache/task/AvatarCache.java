/*
 * Maps each call to its response class, an optional tag type and a handler task, all keyed by one
 * packed int. Subclasses fill the maps in NO_TAG() by calling register with annotated response
 * classes, and lookups then build responses or find handlers from a Call.
 */
package app.cache.task;

import android.util.SparseArray;
import android.util.SparseIntArray;

import app.cache.CollectionUtils.AbstractRecord;
import app.cache.CollectionUtils.ConfigMeta;
import app.rpc.transaction.Call;
import app.util.log.core.LogUtil;

public abstract class AvatarCache {

    // 响应类对应请求类
    private SparseArray<Class<? extends AbstractRecord>> handler = new SparseArray<>();
    // 响应类对应请求标签类型
    private SparseIntArray NO_TAG = new SparseIntArray();
    // 响应类对应处理类
    private SparseArray<BaseTask> getPosition = new SparseArray<>();

    protected AvatarCache() {
        // Runs inside the base constructor, so the maps already exist, but fields declared in the
        // subclass are still unset when it runs.
        NO_TAG();
    }

    protected abstract void NO_TAG();

    protected static int keyOf(Call call) {
        byte method = call.getMethod();
        // Packs the method into bits 16 and up; e.g. call key 3 with method 2 gives 3 | 0x20000 =
        // 131075.
        return call.getCallKey() | method << 16;
    }

    public static AvatarCache forScope(boolean flag) {
        return flag ? ScopedAvatarCache.ScopeHolder.SCOPE_ALL : DefaultAvatarCache.InstanceHolder.SCOPE_ALL;
    }

    final Integer looper(Call call) {
        if (call == null || NO_TAG == null) {
            return null;
        }
        // SparseIntArray.get returns 0 for a missing key, so an unregistered call yields 0, not
        // null.
        return NO_TAG.get(keyOf(call));
    }

    final AbstractRecord result(Call call) {
        Class<? extends AbstractRecord> responseClz = null;
        if (call != null && handler != null) {
            responseClz = handler.get(keyOf(call));
        }
        if (responseClz == null) {
            return null;
        }
        try {
            // Creates a new instance on every call, which needs an accessible no-arg constructor;
            // if creation fails, the warning is logged and null is returned.
            AbstractRecord response = (AbstractRecord) responseClz.newInstance();
            return response;
        } catch (InstantiationException | IllegalAccessException e) {
            LogUtil.warn("ResponseFactory");
        }
        return null;
    }

    public final boolean aborted(Call call) {
        if (call == null) {
            return false;
        }
        return handler.indexOfKey(keyOf(call)) >= 0;
    }

    public final BaseTask methodCall(Call call) {
        if (call == null || getPosition == null) {
            return null;
        }
        return getPosition.get(keyOf(call));
    }

    protected final void register(Class<? extends AbstractRecord> responseClz, BaseTask handler) {
        ConfigMeta tag = responseClz.getAnnotation(ConfigMeta.class);
        if (tag == null) {
            return;
        }
        byte method = tag.type();
        String[] callKeys = tag.tags();

        if (callKeys.length == 0) {
            return;
        }
        for (String callType : callKeys) {
            // Each tag reads "callKey" or "callKey#tagType"; e.g. "5#7" with type 2 stores key
            // 131077 with tag type 7. A call key or tag type that is not numeric throws
            // NumberFormatException.
            String[] key = callType.split("#");
            if (key.length == 0) {
                continue;
            }
            byte callKey = Byte.parseByte(key[0]);
            int keyTag = callKey | method << 16;
            if (key.length >= 2) {
                int tagType = Integer.parseInt(key[1]);
                NO_TAG.append(keyTag, tagType);
            }
            // The response class is registered even when handler is null. SparseArray.append
            // overwrites a duplicate key, so the last registration wins.
            this.handler.append(keyTag, responseClz);

            if (handler == null) {
                continue;
            }
            getPosition.append(keyTag, handler);
        }
    }
}
