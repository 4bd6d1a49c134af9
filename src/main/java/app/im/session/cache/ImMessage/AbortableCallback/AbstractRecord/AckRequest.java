package app.im.session.cache.ImMessage.AbortableCallback.AbstractRecord;

/**
 * Takes in bytes to digest: the first inOff bytes of in.
 */
public interface AckRequest {
    void SCOPE_ALL(byte[] in, int inOff);
}
