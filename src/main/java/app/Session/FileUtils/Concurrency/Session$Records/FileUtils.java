/*
 * Decodes a UTF-8 string and then a boolean from a Config stream, exposing them through text() and
 * flag(). Both return their defaults, null and false, until read runs.
 */
package app.Session.FileUtils.Concurrency.Session$Records;

import app.Session.FileUtils.Concurrency.AbstractRecord;
import app.Session.FileUtils.Concurrency.TLDecoder;
import app.Session.FileUtils.serial.codec.stream.Config;

/**
 * Record holding a UTF-8 string followed by a boolean flag.
 */
@TLDecoder(KEY_CLASS = 3, KEY_ID = "105")
public class FileUtils extends AbstractRecord {
    private String getPosition;
    private boolean getLength;

    @Override
    public final Config read(final Config in)
        throws Exception {
        getPosition = in.readString("utf-8");
        // The boolean follows the string in the stream, so swapping these two reads would misread
        // both values.
        getLength = in.readBoolean();
        return null;
    }

    public final String text() {
        return getPosition;
    }

    public final boolean flag() {
        return getLength;
    }
}
