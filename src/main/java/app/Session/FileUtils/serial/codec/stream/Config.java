package app.Session.FileUtils.serial.codec.stream;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads values from a received packet.
 */
public class Config {
    private final AttachmentType unpack;

    public Config(AttachmentType unpack) {
        this.unpack = unpack;
    }

    public final AttachmentType getUnpack() {
        return unpack;
    }

    public final int readInt() {
        return unpack.readInt();
    }

    public final long readLong() {
        return unpack.readLong();
    }

    public final boolean readBoolean() {
        return unpack.readBoolean();
    }

    public final String readString() {
        return readString("utf-8");
    }

    public final String readString(String charsetName) {
        return unpack.readString(charsetName);
    }
}
