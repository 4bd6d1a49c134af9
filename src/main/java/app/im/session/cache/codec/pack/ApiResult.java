/*
 * Inflates an attachment's deflate-compressed data into a new heap buffer sized by its declared
 * uncompressed length, turning a bad length or any inflate failure into a Session exception.
 */
package app.im.session.cache.codec.pack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class ApiResult {
    public static ByteBuffer uncompress(AttachmentType attachmentType) throws Session {
        int uncompressedLength = attachmentType.getUncompressedLength();
        // reject negative lengths and anything of 10 MiB or more
        if (uncompressedLength < 0 || uncompressedLength >= 10485760) {
            throw new Session("invalid uncompress len:".concat(String.valueOf(uncompressedLength)));
        }
        try {
            ByteBuffer allocate = ByteBuffer.allocate(uncompressedLength);
            Inflater inflater = new Inflater();
            try {
                ByteBuffer data = attachmentType.getData();
                // Inflates from the backing array between position and limit, so the data buffer
                // must be array-backed.
                inflater.setInput(data.array(), data.position(), data.limit() - data.position());
                ((Buffer) allocate).position(inflater.inflate(allocate.array()));
            } finally {
                inflater.end();
            }
            ((Buffer) allocate).flip();
            // Flipping sets the limit to the inflated byte count, so 300 inflated bytes give a
            // readable window of 0 to 300.
            return allocate;
        } catch (Exception e) {
            throw new Session("uncompress error");
        }
    }
}
