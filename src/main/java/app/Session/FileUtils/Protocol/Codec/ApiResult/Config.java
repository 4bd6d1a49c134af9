package app.Session.FileUtils.Protocol.Codec.ApiResult;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A received packet body; getCount reads the long count or time tag that ends a list.
 */
public class Config extends app.Session.FileUtils.serial.codec.stream.Config {
    public Config(AttachmentType unpack) {
        super(unpack);
    }

    public final long getCount() {
        return readLong();
    }
}
