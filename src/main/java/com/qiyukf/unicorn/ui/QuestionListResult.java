/*
 * Holds an attachment whose fields are filled from JSON keys named by annotations, exposing the
 * sessionid value and a list of question entries, each of which exposes its value string through
 * getId.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;

@JsonField(value = 25)
public class QuestionListResult extends CustomAttachment {
    @JsonKey("sessionid")
    private long id;
    /**
     * Filled from the questionContents array, one QuestionContent per element; the getter returns
     * this same list, so callers share it.
     */
    @JsonKey("questionContents")
    private List<QuestionContent> name;

    public final List<QuestionContent> getQuestionContents() {
        return this.name;
    }

    public final long setLevel() {
        return this.id;
    }

    public static final class QuestionContent implements AttachmentItem {
        @JsonKey("value")
        private String id;

        public final String getId() {
            return this.id;
        }
    }
}
