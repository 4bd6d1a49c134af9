package app.protocol.AckRequest.io.codec.ApiResult;

import java.nio.ByteBuffer;

/**
 * Reads a response body: strings in a charset, single bytes, and the trailing size.
 */
public class AttachmentType extends app.im.session.cache.codec.pack.AttachmentType {

    public AttachmentType(ByteBuffer buffer) {
        super(buffer);
    }

    public final String getPosition(String charsetName) {
        return readString(charsetName);
    }

    public final byte setKind() {
        return readByte();
    }

    public final long readSize() {
        return readLong();
    }
}
