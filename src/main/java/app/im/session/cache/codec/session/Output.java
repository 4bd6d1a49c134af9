package app.im.session.cache.codec.session;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A property map read from or written to the wire.
 */
public class Output implements Call {

    public final BaseTask properties = new BaseTask();

    @Override
    public void visit(AttachmentType reader) {
        properties.unmarshal(reader);
    }

    @Override
    public void visit(app.im.session.cache.codec.pack.Call packer) {
        properties.marshal(packer);
    }
}
