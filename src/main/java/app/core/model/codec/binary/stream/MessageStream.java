package app.core.model.codec.binary.stream;

import app.core.model.codec.binary.model.Struct;
import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A received packet body; write fills a Struct with the next record.
 */
public class MessageStream {
    private final AttachmentType unpack;

    public MessageStream(AttachmentType unpack) {
        this.unpack = unpack;
    }

    public final AttachmentType getUnpack() {
        return unpack;
    }

    public final void write(Struct struct) {
        struct.getProperties().unmarshal(unpack);
    }
}
