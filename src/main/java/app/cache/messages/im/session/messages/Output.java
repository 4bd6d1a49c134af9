package app.cache.messages.im.session.messages;

/**
 * Numbered fields of a chat room request.
 */
public final class Output extends app.im.session.cache.codec.session.Output {

    public void put(int key, int value) {
        properties.putInt(key, value);
    }

    public void getLength(int key, String value) {
        properties.putString(key, value);
    }
}
