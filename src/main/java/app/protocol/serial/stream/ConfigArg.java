package app.protocol.serial.stream;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class ConfigArg extends AttachmentType {

    public ConfigArg(ByteBuffer buffer) {
        super(buffer);
    }

    public final long getLong() {
        return readLong();
    }
}
