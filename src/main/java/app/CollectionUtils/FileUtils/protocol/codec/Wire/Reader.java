package app.CollectionUtils.FileUtils.protocol.codec.Wire;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Reader extends AttachmentType {

    public Reader(ByteBuffer buffer) {
        super(buffer);
    }

    public final long loadValue() {
        return readLong();
    }
}
