package app.im.session.protocol.pack.Meta;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Config extends AttachmentType {

    public Config(ByteBuffer buffer) {
        super(buffer);
    }

    public final String readString() {
        return readString("utf-8");
    }
}
