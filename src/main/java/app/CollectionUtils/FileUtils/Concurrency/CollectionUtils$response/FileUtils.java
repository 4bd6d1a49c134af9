/*
 * Decodes the service 8 responses to commands 11 and 111. It reads a string label, a
 * readCount-prefixed list of marshalled records, a long id and a boolean flag, in that order. Each
 * read advances the shared stream, so reordering these steps would misread every field after the
 * change.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$response;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Metadata;
import app.CollectionUtils.FileUtils.packet.marshal.Metadata;

@CollectionUtils$Metadata(service = 8, commands = {"11", "111"})
public class FileUtils extends AbstractRecord {
    public final long getId() {
        return id;
    }

    private long id;

    public final boolean isFlag() {
        return flag;
    }

    // Stays false until read runs, and so does id, which keeps its default zero until then.
    private boolean flag = false;

    public final String getLabel() {
        return label;
    }

    private String label;

    public final List<app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord> getItems() {
        return items;
    }

    private List<app.CollectionUtils.FileUtils.packet.marshal.FileUtils.AbstractRecord> items;

    @Override
    public final Metadata.AttachmentType read(Metadata.AttachmentType config) throws Exception {
        label = config.readString();

        int length = app.CollectionUtils.FileUtils.packet.marshal.Metadata.FileUtils.readCount(config);
        items = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            items.add(app.CollectionUtils.FileUtils.packet.marshal.Metadata.FileUtils.read(config));
        }

        // Id and flag sit after the list, so they are read correctly only once all items have been
        // read.
        id = config.readLong();
        flag = config.readBoolean();

        return null;
    }
}
