package app.CollectionUtils.FileUtils.Protocol.Codec.Decoding;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Config extends AttachmentType {

    public Config(ByteBuffer buffer) {
        super(buffer);
    }

    public final long fetchLong() {
        return readLong();
    }

    public final void execute(app.im.session.cache.codec.session.Call message) {
        message.visit(this);
    }
}
