/*
 * Unchecked exception signalling that unpacking failed, as thrown by ApiResult.uncompress.
 */
package app.im.session.cache.codec.pack;

/**
 * Thrown when unpacking data fails.
 */
public final class Session extends RuntimeException {
    public static final long serialVersionUID = 12L;

    public Session() {
        this("Unpack error");
    }

    public Session(String msg) {
        super(msg);
    }

}
