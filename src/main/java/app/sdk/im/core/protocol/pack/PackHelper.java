package app.sdk.im.core.protocol.pack;

import app.Session.FileUtils.serial.codec.model.Entry;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.cache.codec.pack.AttachmentType;

public class PackHelper {
    /** The count that precedes a list. */
    public static int readCount(AttachmentType unpack) {
        return unpack.readVarint();
    }

    /** One property map. */
    public static Entry read(AttachmentType unpack) {
        BaseTask properties = new BaseTask();
        properties.unmarshal(unpack);
        return new Entry(properties);
    }
}
