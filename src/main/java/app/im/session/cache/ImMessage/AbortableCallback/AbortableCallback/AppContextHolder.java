package app.im.session.cache.ImMessage.AbortableCallback.AbortableCallback;

/**
 * A digest that takes in bytes and can start over.
 */
public interface AppContextHolder {
    void SCOPE_ALL(byte[] in, int inOff);

    void reset();
}
