/*
 * Summary of one session holding id, type, timestamp and extension, built directly or decoded from
 * a protocol Output by fromConfig. It has no setters, so values stay as constructed.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import android.text.TextUtils;

import internal.core.common.protocol.model.property.Output;
import lib.client.core.msg.model.types.SessionType;

public class SessionSummary {
    private String extension;
    private String sessionId;
    private SessionType sessionType;
    private long timestamp;

    public SessionSummary(String sessionId, SessionType sessionType, long timestamp, String extension) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.timestamp = timestamp;
        this.extension = extension;
    }

    public static SessionSummary fromConfig(Output output) {
        String sessionId;
        SessionType sessionType;
        String string = output.getString(0);
        // Tag 0 selects the kind: null, empty or "1" means point-to-point with the id at tag 1;
        // any other value means team with the id at tag 3. Example: "2" yields Team and reads tag
        // 3.
        if (TextUtils.isEmpty(string) || "1".equals(string)) {
            sessionId = output.getString(1);
            sessionType = SessionType.P;
        } else {
            sessionType = SessionType.Team;
            sessionId = output.getString(3);
        }
        // Timestamp at tag 6 and extension at tag 7 are read for both kinds.
        return new SessionSummary(sessionId, sessionType, output.getLong(6), output.getString(7));
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getExtension() {
        return this.extension;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
