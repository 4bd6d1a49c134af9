package app.Session.FileUtils.Concurrency;

import app.Session.FileUtils.Protocol.Codec.ApiResult.Config;
import app.im.session.cache.codec.pack.AttachmentType;

/**
 * A response record: the status code and count from its header, then a body that a subclass
 * decodes in read (from a Config) or process (from a raw unpacker).
 */
public abstract class Session$AbstractRecord {
    private int code = 200;
    private int count;

    public final void setHeader(int code, int count) {
        this.code = code;
        this.count = count;
    }

    public final int getCode() {
        return code;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isSuccess() {
        return code == 200;
    }

    /** Whether the request may be sent again after this response. */
    protected boolean shouldRetry() {
        return false;
    }

    public Config read(Config buffer) throws Exception {
        return buffer;
    }

    public AttachmentType process(AttachmentType type) throws Exception {
        return type;
    }
}
