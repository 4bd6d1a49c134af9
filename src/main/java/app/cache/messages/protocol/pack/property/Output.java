package app.cache.messages.protocol.pack.property;

/**
 * Numbered fields of a thread history request.
 */
public final class Output extends app.im.session.cache.codec.session.Output {

    public void getLength(int key, int value) {
        properties.putInt(key, value);
    }

    public void setKind(int key, String value) {
        properties.putString(key, value);
    }

    public void create(int key, long value) {
        properties.putLong(key, value);
    }
}
