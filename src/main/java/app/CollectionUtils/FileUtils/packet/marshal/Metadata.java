package app.CollectionUtils.FileUtils.packet.marshal;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AckRequest;

/**
 * Readers of a response body.
 */
public final class Metadata {

    public static class AttachmentType extends app.im.session.cache.codec.pack.AttachmentType {

        public AttachmentType(ByteBuffer buffer) {
            super(buffer);
        }

        public final String readString() {
            return readString("utf-8");
        }
    }

    public static final class FileUtils {

        public static int readCount(AttachmentType config) {
            return AckRequest.readVarint(config);
        }

        public static app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord read(AttachmentType config) {
            app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord record = new app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord();
            record.visit(config);
            return record;
        }
    }
}
