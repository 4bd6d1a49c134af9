package app.cache.messages.protocol.packet.messages;

/**
 * Numbered fields of one group entry.
 */
public final class GroupMessage extends app.im.session.cache.codec.session.Output {

    public void create(int key, long value) {
        properties.putLong(key, value);
    }

    public void getLength(int key, int value) {
        properties.putInt(key, value);
    }

    public void setKind(int key, String value) {
        properties.putString(key, value);
    }
}
