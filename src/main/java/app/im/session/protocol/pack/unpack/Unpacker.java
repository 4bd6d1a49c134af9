package app.im.session.protocol.pack.unpack;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Unpacker extends AttachmentType {

    public Unpacker(ByteBuffer buffer) {
        super(buffer);
    }
}
