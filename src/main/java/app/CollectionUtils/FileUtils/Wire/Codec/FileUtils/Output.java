package app.CollectionUtils.FileUtils.Wire.Codec.FileUtils;


/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.cache.codec.session.Output {

    public final long getValue(int key) {
        return properties.getLong(key);
    }
}
