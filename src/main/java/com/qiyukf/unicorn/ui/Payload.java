/*
 * Exposes read-only message, body, session id and evaluation-button flag, each bound to a JSON
 * key.
 */
package com.qiyukf.unicorn.ui;


import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 0x37)
public class Payload extends CustomAttachment {

    @JsonKey(value = "showEvaluationButton")
    private int showEvaluationButton;

    @JsonKey(value = "body")
    private int body;

    @JsonKey(value = "message")
    private String message;

    @JsonKey(value = "sessionid")
    private long sessionId;

    public Payload() {
        super();
        // getShowEvaluationButton returns 1 until the field is assigned elsewhere, while the other
        // fields start at zero or null.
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
