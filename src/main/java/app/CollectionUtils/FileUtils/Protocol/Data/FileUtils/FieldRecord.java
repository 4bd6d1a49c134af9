package app.CollectionUtils.FileUtils.Protocol.Data.FileUtils;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a response.
 */
public class FieldRecord extends Output {

    public final String readString(int key) {
        return properties.getString(key);
    }

    public final int readInt(int key) {
        return properties.getInt(key);
    }

    public final long readLong(int key) {
        return properties.getLong(key);
    }
}
