/*
 * Attachment tagged 135 carrying a message session id and an integer status, both fixed by the
 * constructor because the class has no setters.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 135)
public final class MsgSessionStatus extends CustomAttachment {

    @JsonKey(value = "msgSessionId")
    private String msgSessionId;

    @JsonKey(value = "status")
    private int status;

    public MsgSessionStatus(String str, int i) {
        this.msgSessionId = str;
        this.status = i;
    }
}
