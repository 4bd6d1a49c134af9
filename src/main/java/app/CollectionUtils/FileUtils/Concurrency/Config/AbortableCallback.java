/*
 * Decodes one record by taking a single nested Output from the stream through FileUtils.read and
 * copying a string and a long out of it into getPosition and getLength, which the getters then
 * expose.
 */
package app.CollectionUtils.FileUtils.Concurrency.Config;

import app.CollectionUtils.FileUtils.Codec.Binary.Stream.Config;
import app.CollectionUtils.FileUtils.Codec.Binary.Stream.FileUtils;
import app.CollectionUtils.FileUtils.Codec.Binary.Struct.Output;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.Meta;

@Meta(level = 6, label = "18")
public class AbortableCallback extends AbstractRecord {
    private long getLength;
    private String getPosition;

    @Override
    public final Config read(Config _child) throws Exception {
        // Both values come from this one nested structure, not from _child directly, so the stream
        // moves past the whole structure in this single read.
        Output output = FileUtils.read(_child);
        getPosition = output.readString(2);
        getLength = output.readLong(4);

        // The getters give null and 0 until read has run.
        return null;
    }

    public final String getPosition() {
        return this.getPosition;
    }

    public final long getLength() {
        return this.getLength;
    }
}
