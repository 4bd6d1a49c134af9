/*
 * Decodes a record body that holds one value followed by a long, reading them in that order from
 * the same reader, and exposes each through its own getter.
 */
package app.CollectionUtils.FileUtils.Concurrency.records;

import app.CollectionUtils.FileUtils.Concurrency.ClassInfo;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;

@ClassInfo(a = 4, b = "13")
public class AttachmentType extends AbstractRecord {
    /**
     * Both fields keep their defaults, zero and null, until create has run.
     */
    long getLength;
    app.CollectionUtils.FileUtils.protocol.codec.Values.Value getPosition;

    @Override
    public final app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader create(app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader config) throws Exception {
        this.getPosition = app.CollectionUtils.FileUtils.protocol.codec.Wire.Decoder.create(config);
        this.getLength = config.loadValue();
        return null;
    }

    public final app.CollectionUtils.FileUtils.protocol.codec.Values.Value getItems() {
        return this.getPosition;
    }

    public final long getLengthValue() {
        return this.getLength;
    }
}
