package app.CollectionUtils.FileUtils.packet.marshal.FileUtils;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of one entry.
 */
public class AbstractRecord extends Output {

    public final long getLong(int key) {
        return properties.getLong(key);
    }

    public final int getInt(int key) {
        return properties.getInt(key);
    }

    public final String get(int key) {
        return properties.getString(key);
    }
}
