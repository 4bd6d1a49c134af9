/*
 * Stores five values that load reads from a Config through a fresh FieldRecord and returns them
 * through getters. Until load runs, the getters return defaults: null strings, 0 and 0L. Fields 1,
 * 3 and 4 are read as strings, field 5 as an int, and field 2 as text parsed into a long.
 */
package app.CollectionUtils.FileUtils.Concurrency.Extra;

import android.text.TextUtils;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.FileUtils.FieldRecord;
import app.CollectionUtils.FileUtils.Protocol.Data.Format.Config;

@Meta(a=7,b="20")public class BaseCallback extends AbstractRecord {

    private String create;

    private int setSize;

    private long getLength;

    private String setKind;
    private String getPosition;

    public final String getCreate() {

        return create;
    }

    @Override public final Config load(Config config) throws Exception {

        final FieldRecord record = new FieldRecord();
        config.readInto(record);

        getPosition = record.readString(1);

        final String text = record.readString(2);
        // Null or empty text gives 0L. Other non-numeric text, such as "12a", makes Long.parseLong
        // throw NumberFormatException, which load passes to its caller.
        getLength = TextUtils.isEmpty(text) ? 0L : Long.parseLong(text);

        create = record.readString(3);
        setKind = record.readString(4);
        setSize = record.readInt(5);

        // The null return carries no Config. The result of load is only the stored fields.
        return null;
    }

    public final int getSize() {

        return setSize;
    }

    public final String getKind() {

        return setKind;
    }

    public final String readPosition() {

        return getPosition;
    }

    public final long readLength() {

        return getLength;
    }
}
