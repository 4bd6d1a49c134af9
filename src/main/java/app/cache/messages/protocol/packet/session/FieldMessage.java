package app.cache.messages.protocol.packet.session;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a session request.
 */
public final class FieldMessage extends Output {

    public void putInt(int key, int value) {
        properties.putInt(key, value);
    }

    public void putString(int key, String value) {
        properties.putString(key, value);
    }
}
