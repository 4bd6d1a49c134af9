/*
 * Holds one nested record: read passes the Spec to FileUtils.readRecord, stores the result and
 * returns null, and getItem hands that record back afterwards.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Info;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.FileUtils.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.FileUtils;
import app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec;

@CollectionUtils$Info(version = 7, tag = "14")
public class ChatMessage3 extends CollectionUtils$AbstractRecord {
    @Override
    public final Spec read(final Spec Config) throws Exception {
        item = FileUtils.readRecord(Config);
        return null;
    }
    // Package-private and null until read runs; each later read overwrites it.
    AbstractRecord item;

    public final AbstractRecord getItem() {
        return item;
    }
}
