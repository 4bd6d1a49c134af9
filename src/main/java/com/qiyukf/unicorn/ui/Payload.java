package com.qiyukf.unicorn.ui;

import app.CollectionUtils.FileUtils.parse.mapping.field.JsonField;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;

@AbortableCallback(value = 0x37)
public class Payload extends CustomAttachment {

    @JsonField(value = "showEvaluationButton")
    private int showEvaluationButton;

    @JsonField(value = "body")
    private int body;

    @JsonField(value = "message")
    private String message;

    /**
     * The lowercase "sessionid" key maps to sessionId.
     */
    @JsonField(value = "sessionid")
    private long sessionId;

    /**
     * showEvaluationButton starts at 1. The other fields keep Java defaults of 0 and null.
     */
    public Payload() {
        super();
        showEvaluationButton = 1;
    }

    public final String getMessage() {
        return message;
    }

    public final int getBody() {
        return body;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final int getShowEvaluationButton() {
        return showEvaluationButton;
    }
}
