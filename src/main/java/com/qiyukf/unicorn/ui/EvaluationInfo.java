/*
 * Attachment tagged 66 carrying three strings bound to the keys msgidClient, evaluation_content
 * and evaluation_tag. Each field has a setter and no getter, and the setters store values without
 * checks, null included.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 66)
public final class EvaluationInfo extends CustomAttachment {

    @JsonKey(value = "msgidClient")
    private String msgidClient;

    @JsonKey(value = "evaluation_content")
    private String evaluationContent;

    @JsonKey(value = "evaluation_tag")
    private String evaluationTag;


    public final void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public final void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public final void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }
}
