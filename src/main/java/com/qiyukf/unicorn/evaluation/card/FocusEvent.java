package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.meta.CommandId;

import com.qiyukf.unicorn.ui.JsonField;

@CommandId(value = 23)
public class FocusEvent extends CustomAttachment {
    @JsonField(value = "sessionid")
    private long sessionId;
    @JsonField(value = "sendingRate")
    private float sendingRate;
    /**
     * The JSON key is "switch", a Java keyword, so the field has another name; keep the annotation
     * value as is.
     */
    @JsonField(value = "switch")
    private int switchState;

    public final int getSwitchState() {
        return switchState;
    }

    public final float getSendingRate() {
        return sendingRate;
    }

    public final long getSessionId() {
        return sessionId;
    }
}
