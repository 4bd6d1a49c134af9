package app.im.session.cache.codec.session;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A property map read from or written to the wire; its numbered fields are set as an int, a long
 * or a text.
 */
public class Output implements Call {

    public final BaseTask properties = new BaseTask();

    public void getLength(int key, int value) {
        properties.putInt(key, value);
    }

    public void create(int key, long value) {
        properties.putLong(key, value);
    }

    public void setKind(int key, String value) {
        properties.putString(key, value);
    }

    @Override
    public void visit(AttachmentType reader) {
        properties.unmarshal(reader);
    }

    @Override
    public void visit(app.im.session.cache.codec.pack.Call packer) {
        properties.marshal(packer);
    }
}
