/*
 * Read-only attachment carrying a message string and a long session id, read from the JSON keys
 * "message" and "sessionid"; there are no setters.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 10102)
public class SessionMessage extends CustomAttachment {
    @JsonKey(value = "message")
    private String message;
    @JsonKey(value = "sessionid")
    private long sessionId;

    public SessionMessage() {
    }

    public final String getMessage() {
        return this.message;
    }

    public final long getSessionId() {
        return this.sessionId;
    }
}
