/*
 * Decodes a record body into a list of values: create first reads a count, then decodes that many
 * values one after another from the same reader, and getItems returns the resulting list.
 */
package app.CollectionUtils.FileUtils.Concurrency.records;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.ClassInfo;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;

@ClassInfo(a = 4, b = "21")
public class AckRequest extends AbstractRecord {
    private List<app.CollectionUtils.FileUtils.protocol.codec.Values.Value> getPosition;

    @Override
    public final app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader create(app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader config) throws Exception {
        int count = app.CollectionUtils.FileUtils.protocol.codec.Wire.Decoder.readCount(config);
        // Each call to create builds a new list, so values from an earlier call are dropped; a
        // count of zero or below leaves the list empty.
        this.getPosition = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            this.getPosition.add(app.CollectionUtils.FileUtils.protocol.codec.Wire.Decoder.create(config));
        }
        return null;
    }

    public final List<app.CollectionUtils.FileUtils.protocol.codec.Values.Value> getItems() {
        return this.getPosition;
    }
}
