/*
 * Reads a counted list of nested records, then a length and a flag byte, all from the same Spec in
 * that order. Each value is exposed through its own getter once read has run.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Info;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.FileUtils.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.FileUtils;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec;

@CollectionUtils$Info(version = 7, tag = "15")
public class StatsPageLoader extends CollectionUtils$AbstractRecord {
    public final List<AbstractRecord> getEntries() {
        return items;
    }

    public final long lengthValue() {
        return length;
    }

    // Like lengthValue, this returns 0 until read has run, since primitive fields start at zero.
    public final byte getCreate() {
        return create;
    }

    @Override
    public final Spec read(Spec Config) throws Exception {
        // A count comes first, then that many records, then the length and the flag.
        final int j = FileUtils.size(Config);
        // Rebuilt on every read, so a count of zero leaves an empty list rather than null.
        items = new ArrayList<>();
        for (int k = 0; k < j; ++k)
            items.add(FileUtils.readRecord(Config));
        // The length and the flag are taken from the Spec only after the loop has read every
        // record.
        length = Config.length();
        create = Config.createFlag();
        return null;
    }
    private List<AbstractRecord> items;
    private long length;
    private byte create;
}
