package app.Session.FileUtils.serial.codec.stream;

import app.Session.FileUtils.serial.codec.model.Entry;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;

public class StreamUtils {
    /** The count that precedes a list. */
    public static int readCount(Config in) {
        return in.getUnpack().readVarint();
    }

    /** One list item: a property map. */
    public static Entry readItem(Config in) {
        BaseTask properties = new BaseTask();
        properties.unmarshal(in.getUnpack());
        return new Entry(properties);
    }
}
