package app.protocol.AckRequest.Concurrency;

import app.protocol.AckRequest.common.data.Marker.AttachmentType;

/**
 * A response record. The header gives its size and limit; next reads the body.
 */
public abstract class protocol$AbstractRecord {
    private int size;
    private int limit;

    public final void setHeader(int size, int limit) {
        this.size = size;
        this.limit = limit;
    }

    public final int getSize() {
        return size;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Whether the record's header is one it can decode.
     */
    protected boolean isValid() {
        return true;
    }

    public abstract AttachmentType next(AttachmentType config) throws Exception;
}
