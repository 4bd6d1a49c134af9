/*
 * Decodes an int count and then that many nested Outputs. Each Output gives a string and a long
 * that become one Entry. A long read straight from the stream after the last element fills
 * getLength.
 */
package app.CollectionUtils.FileUtils.Concurrency.Record;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Codec.Binary.Stream.Config;
import app.CollectionUtils.FileUtils.Codec.Binary.Stream.FileUtils;
import app.CollectionUtils.FileUtils.Codec.Binary.Struct.Output;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Model.Entry;

@Meta(level = 4, label = "12")
public class ResultInfo extends AbstractRecord {
    private List<Entry> getPosition;
    private long getLength;

    @Override
    public final Config read(Config _child) throws Exception {
        int size = FileUtils.readInt(_child);
        // A negative count throws before the list is built; a count of 0 gives an empty list and
        // goes on to the trailing long.
        if (size < 0) {
            throw new IllegalArgumentException("Negative element count: " + size);
        }
        getPosition = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            Output json = FileUtils.read(_child);
            String pointer = json.readString(2);
            long len = json.readLong(7);
            // The second Entry argument is always 0L, so a string "a" with long 10 becomes new
            // Entry("a", 0L, 10).
            Entry dataStore = new Entry(pointer, 0L, len);
            getPosition.add(dataStore);
        }
        // This long is read only after all size elements have been consumed.
        getLength = _child.readLong();
        return null;
    }

    public final List<Entry> getPosition() {
        return this.getPosition;
    }

    public final long getLength() {
        return this.getLength;
    }
}
