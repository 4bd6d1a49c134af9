/*
 * Decodes the service 8, command 34 response from one stream: a readCount-prefixed list of
 * marshalled records, then a readInt-prefixed list of longs. The two lists must be read in this
 * order because both come from the same stream. Each read call replaces both lists and returns
 * null.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$response;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Metadata;
import app.CollectionUtils.FileUtils.packet.marshal.Metadata;

@CollectionUtils$Metadata(service = 8, commands = "34")
public class AttachmentType extends AbstractRecord {
    public final List<app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord> getRecords() {
        return records;
    }

    private List<app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord> records;

    public final List<Long> getLongs() {
        return longs;
    }

    private List<Long> longs;

    @Override
    public final Metadata.AttachmentType read(Metadata.AttachmentType config) throws Exception {
        int length = Metadata.FileUtils.readCount(config);
        records = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord output = app.CollectionUtils.FileUtils.packet.marshal.Metadata.FileUtils.read(config);
            records.add(output);
        }

        // The long count comes straight from readInt rather than readCount, and a zero or negative
        // value leaves longs empty.
        int length1 = config.readInt();
        longs = new ArrayList<>();

        for (int i = 0; i < length1; i++) {
            long l = config.readLong();
            longs.add(l);
        }

        return null;
    }

    // Valid only for command 34 carrying status code 816
    @Override
    protected final boolean validate() {
        return getCommandId() == 34 && getStatusCode() == 816;
    }
}
