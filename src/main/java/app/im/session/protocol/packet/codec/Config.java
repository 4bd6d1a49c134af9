package app.im.session.protocol.packet.codec;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Config extends AttachmentType {

    public Config(ByteBuffer buffer) {
        super(buffer);
    }

    public final long getTimestamp() {
        return readLong();
    }

    public final boolean isEnabled() {
        return readBoolean();
    }
}
