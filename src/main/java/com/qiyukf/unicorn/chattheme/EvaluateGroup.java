/*
 * Data model for a named group of evaluation questions, whose fields are filled through
 * JsonKey-mapped names. Each EvaluateQuestion carries an id, question text and template id, and
 * the group keeps them in a list in the order they are set.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.JsonKey;

import java.util.List;

public final class EvaluateGroup implements AttachmentItem {

    @JsonKey("groupName")
    private String groupName;
    @JsonKey("questions")
    private List<EvaluateQuestion> questions;
    /**
     * Not JSON-mapped, so it stays 0 unless setType is called; isEnable hands back this raw int.
     */
    private int type = 0;

    public final String getGroupName() {
        return groupName;
    }

    public final List<EvaluateQuestion> getQuestions() {
        return questions;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setQuestions(List<EvaluateQuestion> questions) {
        this.questions = questions;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the type value, not a boolean, so callers compare the int themselves.
     */
    public final int isEnable() {
        return type;
    }

    public static final class EvaluateQuestion implements AttachmentItem {

        @JsonKey("id")
        private long id;
        @JsonKey("question")
        private String question;
        @JsonKey("templateId")
        private long templateId;

        /**
         * Returns the question id under this name.
         */
        public final long isEnable() {
            return id;
        }

        /**
         * Returns the question text despite the name.
         */
        public final String getRepeatCount() {
            return question;
        }

        public final long getTemplateId() {
            return templateId;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setQuestion(String question) {
            this.question = question;
        }

        public final void setTemplateId(long templateId) {
            this.templateId = templateId;
        }

    }
}
