package app.im.session.cache.ImMessage.ApiResult;

import app.im.session.cache.codec.pack.AttachmentType;

public final class ReadUtil {

    /**
     * Reads the element count that marshal writes with writeInt.
     */
    public static int readCount(AttachmentType config) {
        return config.readInt();
    }
}
