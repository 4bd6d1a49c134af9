/*
 * Reads three fields from a FieldRecord that FileUtils.parse builds from a Config: string fields 2
 * and 11, and long field 7. Unlike the loaders that create a FieldRecord and call readInto, this
 * one lets FileUtils.parse build the record. Until load runs, the getters return null or 0L.
 */
package app.CollectionUtils.FileUtils.Concurrency.Extra;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.FileUtils.FieldRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.Format.Config;
import app.CollectionUtils.FileUtils.Protocol.Data.Format.FileUtils;

@Meta(a=7,b="12")public class ClientOptions extends AbstractRecord {

    private long create;

    private String getLength;
    private String getPosition;

    public final long getCreate() {

        return create;
    }

    @Override public final Config load(Config config) throws Exception {

        final FieldRecord record = FileUtils.parse(config);

        getPosition = record.readString(2);
        getLength = record.readString(11);
        // Field 7 is read directly as a long, with no text parsing or empty check.
        create = record.readLong(7);

        return null;
    }

    public final String readPosition() {

        return getPosition;
    }

    public final String readLength() {

        return getLength;
    }
}
