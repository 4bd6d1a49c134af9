package app.cache.messages.protocol.ImMessage.codec;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a request body.
 */
public final class FieldWriter extends Output {

    public void getLength(int key, int value) {
        properties.putInt(key, value);
    }

    public void create(int key, long value) {
        properties.putLong(key, value);
    }

    public void setKind(int key, String value) {
        properties.putString(key, value);
    }
}
