/*
 * Lazily built, factory-backed value that adds isUnset, which reports true while the inherited
 * value field is null.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.lazy;

import app.CollectionUtils.EventLoop.AbortableCallback.base.LazyValue;
import app.CollectionUtils.EventLoop.AbortableCallback.function.Factory;

public final class LazyHolder<T> extends LazyValue<T> {

    public LazyHolder(Factory<T> factory) {
        super(factory);
    }

    public final boolean isUnset() {
        return value == null;
    }
}
