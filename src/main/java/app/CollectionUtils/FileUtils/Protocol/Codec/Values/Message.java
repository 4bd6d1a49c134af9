package app.CollectionUtils.FileUtils.Protocol.Codec.Values;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a response.
 */
public class Message extends Output {

    public final long fetchLong(int key) {
        return properties.getLong(key);
    }
}
