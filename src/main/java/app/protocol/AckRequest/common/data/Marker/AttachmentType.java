package app.protocol.AckRequest.common.data.Marker;

import java.nio.ByteBuffer;

import app.protocol.AckRequest.common.data.AckRequest.BaseTask;

/**
 * Reads a response body, one property map at a time.
 */
public class AttachmentType extends app.im.session.cache.codec.pack.AttachmentType {

    public AttachmentType(ByteBuffer buffer) {
        super(buffer);
    }

    public final void next(BaseTask task) {
        task.visit(this);
    }
}
