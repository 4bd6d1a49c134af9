/*
 * Stores the whole FieldRecord read from a Config, rather than selected fields, and returns it
 * from readPosition. That method returns null until load runs.
 */
package app.CollectionUtils.FileUtils.Concurrency.Extra;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.FileUtils.FieldRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.Format.Config;

@Meta(a=7,b="123")public class ChatRoom extends AbstractRecord {

    private FieldRecord getPosition;

    @Override public final Config load(Config config) throws Exception {

        // Each call builds a new record, so a second load replaces the stored record instead of
        // merging into it.
        final FieldRecord record = new FieldRecord();

        config.readInto(record);

        getPosition = record;

        return null;
    }

    public final FieldRecord readPosition() {

        return getPosition;
    }
}
