/*
 * Holds an immutable query window made of a session id plus start and end times, set once in the
 * constructor and read through getters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageQueryRange implements Serializable {
    private final long fromTime;
    private final String sessionId;
    private final long toTime;

    /**
     * Values are stored as given; fromTime is not checked against toTime.
     */
    public MessageQueryRange(String sessionId, long fromTime, long toTime) {
        this.sessionId = sessionId;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public long getFromTime() {
        return this.fromTime;
    }

    public long getToTime() {
        return this.toTime;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
