/*
 * Holds a session id, a sending rate and a switch state in a custom attachment tagged with
 * JsonField value 23. The fields have no setters, so they can only be read back through the
 * getters.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 23)
public class FocusEvent extends CustomAttachment {
    @JsonKey(value = "sessionid")
    private long sessionId;
    @JsonKey(value = "sendingRate")
    private float sendingRate;
    /**
     * The JSON key is "switch" but the field needs another name, because switch is a reserved word
     * in Java.
     */
    @JsonKey(value = "switch")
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
