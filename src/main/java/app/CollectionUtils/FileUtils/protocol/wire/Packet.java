package app.CollectionUtils.FileUtils.protocol.wire;

import java.nio.ByteBuffer;
import java.util.List;

import app.CollectionUtils.FileUtils.protocol.wire.FileUtils.RoomInfo;
import app.im.session.cache.codec.pack.AckRequest;
import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Readers of a response body.
 */
public final class Packet {

    public static class Config extends AttachmentType {

        public Config(ByteBuffer buffer) {
            super(buffer);
        }

        public final long readValue() {
            return readLong();
        }

        public final void execute(app.im.session.cache.codec.session.Call record) {
            record.visit(this);
        }
    }

    public static final class FileUtils {

        public static RoomInfo process(Config config) {
            RoomInfo info = new RoomInfo();
            config.execute(info);
            return info;
        }

        public static List<String> createList(Config config) {
            return AckRequest.readStringList(config);
        }
    }
}
