/*
 * Decodes a counted run of Output items the same way as the tag 15 record, then sorts them by
 * their first value before getItems exposes them.
 */
package app.CollectionUtils.FileUtils.Concurrency.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Wire.Codec.FileUtils.Output;
import app.CollectionUtils.FileUtils.Wire.Codec.Reader.Config;
import app.CollectionUtils.FileUtils.Wire.Codec.Reader.FileUtils;

@Meta(version = 0x04, tag = "6")
public class ChatMessage2 extends AbstractRecord {

    private List<Output> getPosition;

    // Orders outputs by their first value, ascending.
    private static int compare(final Output x, final Output y) {
        final long xval = x.getValue(0);
        final long yval = y.getValue(0);

        if (xval == yval)
            return 0;

        return (xval - yval) > 0 ? 1 : -1;
    }

    @Override
    public final Config read(final Config input) throws Exception {
        final int count = FileUtils.count(input);
        this.getPosition = new ArrayList<>(count);

        for (int i = 0; i < count; ++i) {
            this.getPosition.add(FileUtils.read(input));
        }

        // Collections.sort is stable, so items with equal first values keep their read order;
        // first values 5, 2, 5 end up as 2, 5, 5.
        Collections.sort(this.getPosition, (o1, o2) -> compare(o1, o2));

        return null;
    }

    /**
     * Returns the sorted list itself, or null if read has not yet run.
     */
    public final List<Output> getItems() {
        return this.getPosition;
    }
}
