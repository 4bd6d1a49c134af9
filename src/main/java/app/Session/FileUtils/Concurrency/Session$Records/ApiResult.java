/*
 * Decodes a record from a Config stream: a count, then that many entries, then a long. These
 * values are stored in fields that positions() and length() return. Until read runs, those
 * accessors return null and zero.
 */
package app.Session.FileUtils.Concurrency.Session$Records;

import java.util.ArrayList;
import java.util.List;

import app.Session.FileUtils.Concurrency.AbstractRecord;
import app.Session.FileUtils.Concurrency.TLDecoder;
import app.Session.FileUtils.serial.codec.model.Entry;
import app.Session.FileUtils.serial.codec.stream.Config;
import app.Session.FileUtils.serial.codec.stream.StreamUtils;

/**
 * Record holding a counted list of entries followed by a long value.
 */
@TLDecoder(KEY_CLASS = 3, KEY_ID = "8")
public class ApiResult extends AbstractRecord {
    private List<Entry> getPosition;
    private long        getLength;

    @Override
    public final Config read(final Config in)
        throws Exception {
        final int    count    = StreamUtils.readCount(in);
        // The new list is assigned to the field before the loop fills it. If readItem throws
        // partway, the field keeps the entries read so far.
        final List<Entry> messages = getPosition = new ArrayList<>();

        for(int i = 0; i < count; i++) {
            messages.add(StreamUtils.readItem(in));
        }
        getLength = in.readLong();
        // Returns null rather than a Config, so callers get no stream back from this record.
        return null;
    }

    public final List<Entry> positions() {
        return getPosition;
    }

    public final long length() {
        return getLength;
    }
}
