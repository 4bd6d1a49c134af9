package app.protocol.serial.session;

/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.cache.codec.session.Output {

    public final int getSessionType(int key) {
        return properties.getInt(key);
    }

    public final long getLong(int key) {
        return properties.getLong(key);
    }
}
