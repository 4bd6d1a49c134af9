package app.CollectionUtils.EventLoop.AbortableCallback.function;

public interface Factory<T> {
    T create();
}
