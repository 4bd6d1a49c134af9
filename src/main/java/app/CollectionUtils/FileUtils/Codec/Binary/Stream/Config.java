package app.CollectionUtils.FileUtils.Codec.Binary.Stream;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Config extends AttachmentType {

    public Config(ByteBuffer buffer) {
        super(buffer);
    }

    public final void write(app.im.session.cache.codec.session.Call record) {
        record.visit(this);
    }
}
