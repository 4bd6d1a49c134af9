package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(64)
public final class EvaluationInfo2 extends CustomAttachment {

    @Info(value = "msgidClient")
    private String msgidClient;

    /**
     * Sent under key "evaluation" and set by setLevel; stays 0 if never set.
     */
    @Info(value = "evaluation")
    private int level;

    public EvaluationInfo2() {
    }

    /**
     * Stored as given, without the prefix SessionMsgKey.setName adds.
     */
    public final void setMsgidClient(String str) {
        this.msgidClient = str;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

}
