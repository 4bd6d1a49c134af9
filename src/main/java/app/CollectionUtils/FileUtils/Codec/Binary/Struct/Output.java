package app.CollectionUtils.FileUtils.Codec.Binary.Struct;


/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.cache.codec.session.Output {

    public final long readLong(int key) {
        return properties.getLong(key);
    }

    public final String readString(int key) {
        return properties.getString(key);
    }
}
