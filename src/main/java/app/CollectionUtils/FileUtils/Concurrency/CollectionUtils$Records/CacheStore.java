/*
 * Reads a counted list of nested records. read first takes a size from the Spec through
 * FileUtils.size, then calls FileUtils.readRecord that many times, in order, and getItems exposes
 * the result.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Info;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.FileUtils.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.FileUtils;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec;

@CollectionUtils$Info(version = 7, tag = "26")
public class CacheStore extends CollectionUtils$AbstractRecord {
    @Override
    public final Spec read(Spec Config) throws Exception {
        // A count comes first, then that many records.
        final int j = FileUtils.size(Config);
        // A new list is built on every read, replacing any earlier one; a count of zero gives an
        // empty list, not null.
        items = new ArrayList<>();
        for (int k = 0; k < j; ++k)
            items.add(FileUtils.readRecord(Config));
        return null;
    }

    private List<AbstractRecord> items;
    // Returns null until read has run.
    public final List<AbstractRecord> getItems() {
        return items;
    }
}
