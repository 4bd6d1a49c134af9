package app.im.session.protocol.packet.property;

/**
 * Numbered fields of one entry.
 */
public class PropertyMap extends app.im.session.cache.codec.session.Output {

    public final int get(int key) {
        return properties.getInt(key);
    }
}
