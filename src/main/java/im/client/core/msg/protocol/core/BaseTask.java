package im.client.core.msg.protocol.core;

/**
 * Numbered fields of one entry, each read as text.
 */
public class BaseTask extends app.im.session.cache.codec.session.Output {

    public final String get(int key) {
        return properties.getString(key);
    }
}
