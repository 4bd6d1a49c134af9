/*
 * Decodes a count followed by that many entries from a Config stream into a list exposed by
 * positions(). That list is null until read runs.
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
 * Record holding a counted list of entries.
 */
@TLDecoder(KEY_CLASS = 3, KEY_ID = "7")
public class Call extends AbstractRecord {
    private List<Entry> getPosition;

    @Override
    public final Config read(
        final Config in
    ) throws Exception {
        final int count = StreamUtils.readCount(in);

        // Each read replaces the list with a fresh one, so a second call drops earlier entries
        // rather than appending to them.
        getPosition = new ArrayList<>();

        // With a count of zero or less the loop body never runs and the list stays empty.
        for( int i = 0; i < count; i ++ ) {
            getPosition.add(StreamUtils.readItem(in));
        }
        return null;
    }

    public final List<Entry> positions() {
        return getPosition;
    }
}
