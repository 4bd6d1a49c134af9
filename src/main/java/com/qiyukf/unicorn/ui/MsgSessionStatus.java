package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(135)
public final class MsgSessionStatus extends CustomAttachment {

    @Info(value = "msgSessionId")
    private String msgSessionId;

    @Info(value = "status")
    private int status;

    /**
     * Both fields are set only here; the class has no setters.
     */
    public MsgSessionStatus(String str, int i) {
        this.msgSessionId = str;
        this.status = i;
    }
}
