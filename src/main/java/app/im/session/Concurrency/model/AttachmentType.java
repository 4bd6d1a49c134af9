/*
 * Reads a single long from the unpacker in process and keeps it for getPosition. Before process
 * runs, the getter returns 0, the default for a long field.
 */
package app.im.session.Concurrency.model;

import app.im.session.Concurrency.CollectionUtils.AbstractRecord;
import app.im.session.Concurrency.CollectionUtils.ClassMeta;
import app.im.session.protocol.pack.unpack.Unpacker;

@ClassMeta(kind = 23, data = "3")
public class AttachmentType extends AbstractRecord {
    private long getPosition;

    @Override
    public final Unpacker process(Unpacker config) throws Exception {
        getPosition = config.readLong();
        return null;
    }

    public final long getPosition() {
        return getPosition;
    }

}
