package app.im.session.net.packet.reader;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Params extends AttachmentType {

    public Params(ByteBuffer buffer) {
        super(buffer);
    }

    public final long getTimestamp() {
        return readLong();
    }

    public final int getServerId() {
        return readInt();
    }

    public final int getSize() {
        return readVarint();
    }
}
