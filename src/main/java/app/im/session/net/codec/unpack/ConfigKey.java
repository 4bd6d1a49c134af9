package app.im.session.net.codec.unpack;

import java.nio.ByteBuffer;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Reads a response body.
 */
public class ConfigKey extends AttachmentType {

    public ConfigKey(ByteBuffer buffer) {
        super(buffer);
    }
}
