package com.qiyukf.unicorn.chattheme;

import app.CollectionUtils.FileUtils.Model.Config.Call;
import app.CollectionUtils.FileUtils.Model.Config.Annotation.AbortableCallback;

import java.util.List;

public final class EvaluateGroup implements Call {

    @AbortableCallback("groupName")
    private String groupName;
    @AbortableCallback("questions")
    private List<EvaluateQuestion> questions;
    /**
     * type carries no key annotation, so it changes only through setType and stays 0 otherwise.
     * isEnable returns it.
     */
    private int type = 0;

    public final String getGroupName() {
        return groupName;
    }

    /**
     * Returns the held list itself, so a caller's changes show up in this group.
     */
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

    public final int isEnable() {
        return type;
    }

    /**
     * One question in a group. isEnable returns the id and getRepeatCount returns the question
     * text.
     */
    public static final class EvaluateQuestion implements Call {

        @AbortableCallback("id")
        private long id;
        @AbortableCallback("question")
        private String question;
        @AbortableCallback("templateId")
        private long templateId;

        public final long isEnable() {
            return id;
        }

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
