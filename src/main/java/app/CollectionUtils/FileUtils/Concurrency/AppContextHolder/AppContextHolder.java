/*
 * Decodes a record into a list of Output items. A count is read from the input first, then that
 * many items in sequence, and the list is exposed through getItems.
 */
package app.CollectionUtils.FileUtils.Concurrency.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Wire.Codec.FileUtils.Output;
import app.CollectionUtils.FileUtils.Wire.Codec.Reader.Config;
import app.CollectionUtils.FileUtils.Wire.Codec.Reader.FileUtils;

@Meta(version = 0x04, tag = "15")
public class AppContextHolder extends AbstractRecord {

    private List<Output> getPosition;

    @Override
    public final Config read(final Config input) throws Exception {
        // A count of zero leaves an empty list, and items keep the order in which they were read.
        final int count = FileUtils.count(input);
        this.getPosition = new ArrayList<>(count);

        for (int i = 0; i < count; ++i) {
            this.getPosition.add(FileUtils.read(input));
        }

        return null;
    }

    public final List<Output> getItems() {
        return getPosition;
    }
}
