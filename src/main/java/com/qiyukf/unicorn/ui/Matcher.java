/*
 * Read-only attachment whose fields are filled from the JSON keys named in its JsonKey
 * annotations: a message id, message text, session id, an auto-popup flag and an evaluation count.
 * No setters exist here, so the getters only expose what was read.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 50)
public class Matcher extends CustomAttachment {
    @JsonKey(value = "messageId")
    private long messageId;
    @JsonKey(value = "message")
    private String message;
    @JsonKey(value = "sessionid")
    private long sessionId;
    @JsonKey(value = "evaluation_auto_popup")
    private int evaluationAutoPopup;
    @JsonKey(value = "evaluationTimes")
    private int evaluationTimes;

    public Matcher() {
    }

    public final String getMessage() {
        return this.message;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final long getSessionId() {
        return this.sessionId;
    }

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or -1 all return false.
     */
    public final boolean isEvaluationAutoPopup() {
        return this.evaluationAutoPopup == 1;
    }

    public final int getEvaluationTimes() {
        return this.evaluationTimes;
    }
}
