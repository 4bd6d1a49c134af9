package app.core.model.codec.binary.model;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;

/**
 * A received record of values by tag.
 */
public class Struct {
    private final BaseTask properties = new BaseTask();

    public final BaseTask getProperties() {
        return properties;
    }

    public final String read(int tag) {
        return properties.getString(tag);
    }

    public final int readInt(int tag) {
        return properties.getInt(tag);
    }
}
