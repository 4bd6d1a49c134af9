package app.im.session.proto.impl.session;

/**
 * Numbered fields of one entry, read by number.
 */
public class BaseTask extends app.im.session.cache.codec.session.Output {

    public final long getLong(int key) {
        return properties.getLong(key);
    }

    public final int getInt(int key) {
        return properties.getInt(key);
    }

    public final String getString(int key) {
        return properties.getString(key);
    }
}
