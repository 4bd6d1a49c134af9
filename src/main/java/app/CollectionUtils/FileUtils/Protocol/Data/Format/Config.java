package app.CollectionUtils.FileUtils.Protocol.Data.Format;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Config extends AttachmentType {

    public Config(ByteBuffer buffer) {
        super(buffer);
    }

    public final void readInto(app.im.session.cache.codec.session.Call record) {
        record.visit(this);
    }
}
