package app.im.session.protocol.packet.property;

/**
 * Numbered fields of one entry.
 */
public class PropertyMap extends app.cache.userinfo.im.db.userinfo.BaseTask {

    public final int get(int key) {
        return properties.getInt(key);
    }
}
