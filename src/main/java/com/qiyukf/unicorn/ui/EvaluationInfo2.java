/*
 * Attachment tagged 64 pairing a client message id with an integer evaluation, both set through
 * setters after the no-argument constructor.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 64)
public final class EvaluationInfo2 extends CustomAttachment {

    @JsonKey(value = "msgidClient")
    private String msgidClient;

    @JsonKey(value = "evaluation")
    private int level;

    public EvaluationInfo2() {
    }

    public final void setMsgidClient(String str) {
        this.msgidClient = str;
    }

    /**
     * The value goes to the evaluation key.
     */
    public final void setLevel(int i) {
        this.level = i;
    }

}
