/*
 * Serializable, mutable option set holding a minimum and a maximum timestamp, a last-message flag
 * and a limit.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class QueryMySessionOption implements Serializable {
    private long minTimestamp = 0L;
    private long maxTimestamp = 0L;
    private boolean needLastMsg = true;
    private int limit;

    /**
     * With this constructor, limit is 100, both timestamps are 0 and needLastMsg is true; the
     * four-argument constructor replaces all four values.
     */
    public QueryMySessionOption() {
        this.limit = 100;
    }

    public QueryMySessionOption(long minTimestamp, long maxTimestamp, boolean needLastMsg, int limit) {
        this.minTimestamp = minTimestamp;
        this.maxTimestamp = maxTimestamp;
        this.needLastMsg = needLastMsg;
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "QueryMySessionOption{" +
                "minTimestamp=" + minTimestamp +
                ", maxTimestamp=" + maxTimestamp +
                ", needLastMsg=" + needLastMsg +
                ", limit=" + limit +
                '}';
    }

    public long getMaxTimestamp() {
        return this.maxTimestamp;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMinTimestamp(long minTimestamp) {
        this.minTimestamp = minTimestamp;
    }

    public boolean isNeedLastMsg() {
        return this.needLastMsg;
    }

    public void setMaxTimestamp(long maxTimestamp) {
        this.maxTimestamp = maxTimestamp;
    }

    public void setNeedLastMsg(boolean needLastMsg) {
        this.needLastMsg = needLastMsg;
    }

    public long getMinTimestamp() {
        return this.minTimestamp;
    }

    public int getLimit() {
        return this.limit;
    }
}
