/*
 * Decodes one long from a Config stream into a field that position() returns; before read runs,
 * position() returns zero.
 */
package app.Session.FileUtils.Concurrency.Session$Records;

import app.Session.FileUtils.Concurrency.AbstractRecord;
import app.Session.FileUtils.Concurrency.TLDecoder;
import app.Session.FileUtils.serial.codec.stream.Config;

/**
 * Record holding a single long value.
 */
@TLDecoder(KEY_CLASS = 3, KEY_ID = "15")
public class AvatarCache extends AbstractRecord {
    private long getPosition;

    @Override
    public final Config read(
        final Config in
    ) throws Exception {
        getPosition = in.readLong();
        // Returns null in place of a Config.
        return null;
    }

    public final long position() {
        return getPosition;
    }
}
