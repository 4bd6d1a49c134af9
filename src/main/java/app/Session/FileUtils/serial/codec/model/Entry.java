package app.Session.FileUtils.serial.codec.model;

import app.im.session.cache.ImMessage.AckRequest.BaseTask;

/**
 * One item of a received list: its properties by tag.
 */
public class Entry {
    private final BaseTask properties;

    public Entry(BaseTask properties) {
        this.properties = properties;
    }

    public final BaseTask getProperties() {
        return properties;
    }
}
