/*
 * A custom attachment registered under type 11110 that holds a form id, a title and the form's
 * field descriptions, each bound to a JSON key. Setters and getters give plain access with no
 * checks, so unset values stay at Java's defaults of 0 and null.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 11110)
public class ClientOptions extends CustomAttachment {

    @JsonKey(value = "formId")
    private long formId;
    /**
     * Held as one string rather than a list, so any structure inside it has to be parsed by
     * whoever reads it.
     */
    @JsonKey(value = "formFieldInfos")
    private String formFieldInfos;
    @JsonKey(value = "title")
    private String title;

    public final String getFormFieldInfos() {
        return formFieldInfos;
    }

    public final long getFormId() {
        return formId;
    }

    public final void setFormId(long formId) {
        this.formId = formId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setFormFieldInfos(String formFieldInfos) {
        this.formFieldInfos = formFieldInfos;
    }

    public final String getTitle() {
        return title;
    }


    /**
     * A question paired with its value, usable as an attachment item, with each part under its own
     * JSON key.
     */
    public static final class QuestionOption implements AttachmentItem {

        @JsonKey(value = "value")
        private String value;
        @JsonKey(value = "question")
        private String question;

        public final void setValue(String value) {
            this.value = value;
        }

        public final void setQuestion(String question) {
            this.question = question;
        }

        public final String getQuestion() {
            return question;
        }

        public final String getValue() {
            return value;
        }

    }
}
