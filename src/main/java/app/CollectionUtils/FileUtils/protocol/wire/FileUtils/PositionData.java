package app.CollectionUtils.FileUtils.protocol.wire.FileUtils;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a position; the tag says which kind.
 */
public class PositionData extends Output {

    public final byte tag;

    public PositionData(byte tag) {
        this.tag = tag;
    }
}
