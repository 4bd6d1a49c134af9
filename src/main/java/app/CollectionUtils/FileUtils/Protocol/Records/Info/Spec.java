package app.CollectionUtils.FileUtils.Protocol.Records.Info;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class Spec extends AttachmentType {

    public Spec(ByteBuffer buffer) {
        super(buffer);
    }

    public final long length() {
        return readLong();
    }

    public final byte createFlag() {
        return readByte();
    }
}
