package app.CollectionUtils.FileUtils.data.io.Meta;

import java.nio.ByteBuffer;


/**
 * Reads a response body.
 */
public class AttachmentType extends app.im.session.cache.codec.pack.AttachmentType {

    public AttachmentType(ByteBuffer buffer) {
        super(buffer);
    }

    public final int readCount() {
        return readVarint();
    }

    public final byte[] readBytes() {
        return readByteArray();
    }

    public final long readCreate() {
        return readLong();
    }

    public final byte readTag() {
        return readByte();
    }
}
