/*
 * Decodes one long from a Config stream into a private field; no method here returns it, and read
 * returns null.
 */
package app.Session.FileUtils.Concurrency.Session$Records;

import app.Session.FileUtils.Concurrency.AbstractRecord;
import app.Session.FileUtils.Concurrency.TLDecoder;
import app.Session.FileUtils.serial.codec.stream.Config;

/**
 * Record that reads a single long value without exposing it.
 */
@TLDecoder(KEY_CLASS = 5, KEY_ID = "2")
public class Session extends AbstractRecord {
    private long getPosition;

    @Override
    public final Config read(
        final Config in
    ) throws Exception {
        // The read still consumes the value from the stream, even though nothing here exposes it.
        getPosition = in.readLong();
        return null;
    }
}
