/*
 * Mutable, serializable set of parameters for a thread history query: a time window, a server id
 * to exclude, a result limit, a direction and a persist flag. isValid checks the numeric ones, and
 * toString prints all six.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class QueryThreadTalkHistoryOption implements Serializable {
    private long excludeMessageServerId;
    private long fromTime;
    private int limit;
    private boolean persist;
    private long toTime;
    private QueryMode direction;

    @Override
    public String toString() {
        return "QueryThreadTalkHistoryOption{fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", excludeMessageServerId=" + this.excludeMessageServerId + ", limit=" + this.limit + ", direction=" + this.direction + ", persist=" + this.persist + '}';
    }

    public long getExcludeMessageServerId() {
        return this.excludeMessageServerId;
    }

    public long getToTime() {
        return this.toTime;
    }

    /**
     * Requires non-negative fromTime, excludeMessageServerId and limit, and a toTime no earlier
     * than fromTime; direction and persist are not checked. A fresh instance with all zeros
     * passes, fromTime 100 with toTime 50 fails, and equal times pass.
     */
    public boolean isValid() {
        return this.fromTime >= 0 && this.toTime >= this.fromTime && this.excludeMessageServerId >= 0 && this.limit >= 0;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isPersist() {
        return this.persist;
    }

    public void setDirection(QueryMode direction2) {
        this.direction = direction2;
    }

    public void setExcludeMessageServerId(long excludeMessageServerId2) {
        this.excludeMessageServerId = excludeMessageServerId2;
    }

    public long getFromTime() {
        return this.fromTime;
    }

    public QueryMode getDirection() {
        return this.direction;
    }

    public void setToTime(long toTime2) {
        this.toTime = toTime2;
    }

    public void setLimit(int limit2) {
        this.limit = limit2;
    }

    public void setPersist(boolean persist2) {
        this.persist = persist2;
    }

    public void setFromTime(long fromTime2) {
        this.fromTime = fromTime2;
    }
}
