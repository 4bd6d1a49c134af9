package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;
import com.qiyukf.unicorn.ui.JsonField;

/**
 * Fields have getters but no setters, so they are only ever filled through their annotated keys.
 */
@AbortableCallback(
        value = 50
)
public class Matcher extends CustomAttachment {
    @JsonField(
            value = "messageId"
    )
    private long messageId;
    @JsonField(
            value = "message"
    )
    private String message;
    @JsonField(
            value = "sessionid"
    )
    private long sessionId;
    @JsonField(
            value = "evaluation_auto_popup"
    )
    private int evaluationAutoPopup;
    @JsonField(
            value = "evaluationTimes"
    )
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
     * Only a stored value of exactly 1 counts as true; 0, 2 or any negative value gives false.
     */
    public final boolean isEvaluationAutoPopup() {
        return this.evaluationAutoPopup == 1;
    }

    public final int getEvaluationTimes() {
        return this.evaluationTimes;
    }
}
