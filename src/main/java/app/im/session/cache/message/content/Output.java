package app.im.session.cache.message.content;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * A command body: a code, then length-prefixed data.
 */
public final class Output extends Packet {

    public void setCode(int code) {
        pack.writeInt(code);
    }

    public void setData(byte[] data) {
        pack.writeLengthPrefixed(data);
    }
}
