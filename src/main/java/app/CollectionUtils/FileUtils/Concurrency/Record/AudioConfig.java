/*
 * Decodes a record made of one leading Output, then an int count, then that many further Outputs.
 * The same config stream feeds each step in turn, so the leading Output must be read before the
 * count.
 */
package app.CollectionUtils.FileUtils.Concurrency.Record;

import java.util.ArrayList;

import app.CollectionUtils.FileUtils.Codec.Binary.Stream.Config;
import app.CollectionUtils.FileUtils.Codec.Binary.Stream.FileUtils;
import app.CollectionUtils.FileUtils.Codec.Binary.Struct.Output;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.Meta;

@Meta(level = 7, label = "19")
public class AudioConfig extends AbstractRecord {
    private Output getLength;
    private ArrayList<Output> getPosition;

    @Override
    public final Config read(Config config) throws Exception {
        Output input = new Output();
        config.write(input);
        this.getLength = input;
        int length = FileUtils.readInt(config);
        // A negative count throws before the list is built, so getPosition keeps its earlier value
        // (null on a fresh object). A count of 0 gives an empty list.
        if (length < 0) {
            throw new IllegalArgumentException("Negative element count: " + length);
        }
        // A fresh list on each call means a second read replaces the earlier elements instead of
        // appending to them.
        this.getPosition = new ArrayList<>();
        for (int index = 0; index < length; index++) {
            Output data = new Output();
            config.write(data);
            getPosition.add(data);
        }
        return null;
    }

    public final Output getLength() {
        return this.getLength;
    }

    public final ArrayList<Output> getPosition() {
        return this.getPosition;
    }
}
