/*
 * Models a robot-answer message attachment read from JSON and turns it into display text. After
 * the annotated fields are filled, parseJson expands the nested callback's answer_list string into
 * SessionSnapshot entries. getName then joins the answer label, those snapshots and the operator
 * hint into one line-broken string. AbortableCallback also carries the evaluation data, which its
 * setters change and its getters expose. getName and parseJson both dereference questionAnswer
 * without a null check, so the attachment is only usable once the questionAnswer key has been
 * parsed.
 */
package com.qiyukf.unicorn.evaluation.card;

import app.im.session.model.attachment.AttachmentItem;
import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.uikit.session.emoji.EmojiUtils;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.files.ContentFormatter;
import com.qiyukf.unicorn.chattheme.SessionSnapshot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 10106)
public class Session extends CustomAttachment implements NameProvider {

    @JsonKey(value = "sessionId")
    private long id;

    @JsonKey(value = "msgIdClient")
    private String msgIdClient;

    @JsonKey(value = "questionMsgId")
    private long questionMsgId;

    @JsonKey(value = "questionAnswer")
    private AbortableCallback questionAnswer;

    @JsonKey(value = "answerGenerationStatus")
    private int answerGenerationStatus;

    @Override
    public final String getName(Context context) {
        StringBuilder builder = new StringBuilder();

        // When there is no label and exactly one snapshot, only that snapshot's formatted answer
        // is shown and its question is dropped. Any other shape shows the label followed by every
        // question on its own line.
        if (TextUtils.isEmpty(questionAnswer.answerLabel)
                && questionAnswer.snapshots != null && questionAnswer.snapshots.size() == 1) {
            builder.append(ContentFormatter.format(
                    questionAnswer.snapshots.get(0).answer));
        } else {
            if (!TextUtils.isEmpty(questionAnswer.answerLabel)) {
                builder.append(ContentFormatter.format(questionAnswer.answerLabel));
            }

            // Each question is preceded by "\r\n", even the first. With label "L" and questions q1
            // and q2 the text is "L\r\nq1\r\nq2"; without a label it starts with a line break.
            if (questionAnswer.snapshots != null) {
                for (SessionSnapshot snapshot : questionAnswer.snapshots) {
                    builder.append("\r\n").append(snapshot.question);
                }
            }
        }

        // The break is added only when something precedes the hint, so a hint-only name has no
        // leading line break.
        if (!TextUtils.isEmpty(questionAnswer.operatorHintDesc)) {
            if (builder.length() > 0) {
                builder.append("\r\n");
            }

            // The hint goes through ContentFormatter only when isAnswerFlagged holds; otherwise it
            // is appended exactly as received.
            if (questionAnswer.isAnswerFlagged()) {
                builder.append(ContentFormatter.format(questionAnswer.operatorHintDesc));
            } else {
                builder.append(questionAnswer.operatorHintDesc);
            }
        }

        // Emoji parsing runs once over the fully assembled text, and toString returns plain
        // characters without any spans.
        CharSequence text = EmojiUtils.parseEmoji(
                context, builder.toString(), null);
        return text.toString();
    }

    @Override
    public String getContent() {
        // With no application context available, a fixed English label is returned in place of the
        // localized string.
        return BotProductAdapter.getContext() != null ?
                BotProductAdapter.getContext().getString(R.string.ysf_robot_reply) :
                "[robot answer]";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final AbortableCallback getQuestionAnswer() {
        return questionAnswer;
    }

    public final long getQuestionMsgId() {
        return questionMsgId;
    }

    // Builds the snapshot list from the JSON text in answer_list.
    @Override
    protected void parseJson(JSONObject object) {
        // Nothing is read from the object argument. The source is answerList, which must already
        // have been filled in questionAnswer by the annotated field mapping.
        JSONArray answers = null;
        if (!TextUtils.isEmpty(questionAnswer.answerList)) {
            answers = JsonUtil.parseArray(questionAnswer.answerList);
        }

        if (answers != null) {
            // Any earlier snapshots are replaced. Array entries that are not JSON objects are
            // skipped, so the list can be shorter than the array. An empty or unparsable
            // answerList leaves snapshots untouched, possibly null.
            questionAnswer.snapshots = new ArrayList<>(answers.length());
            for (int i = 0; i < answers.length(); ++i) {
                JSONObject answer = JsonUtil.getJsonObjectAt(answers, i);
                if (answer != null) {
                    SessionSnapshot snapshot = new SessionSnapshot();
                    // getName reads question and answer.
                    snapshot.question = JsonUtil.getString(answer, "question");
                    snapshot.answer = JsonUtil.getString(answer, "answer");
                    snapshot.templateId = JsonUtil.getInteger(answer, "templateId");
                    snapshot.answerFlag = JsonUtil.getInt(answer, "answer_flag");
                    questionAnswer.snapshots.add(snapshot);
                }
            }
        }
    }

    public final int getAnswerGenerationStatus() {
        return answerGenerationStatus;
    }

    public final String getMsgIdClient() {
        return msgIdClient;
    }

    public final long getId() {
        return id;
    }

    public static final class AbortableCallback implements AttachmentItem {

        @JsonKey(value = "evaluation")
        private int evaluation;

        @JsonKey(value = "evaluation_reason")
        private int evaluationReason;

        @JsonKey(value = "evaluation_content")
        private String evaluationContent;

        /**
         * Because the field is transient, Java serialization of this object drops the tags, and
         * getEvaluationTags then returns null.
         */
        @JsonKey(value = "evaluation_tags")
        private transient JSONArray evaluationTags;

        @JsonKey(value = "evaluation_guide")
        private String evaluationGuide;

        @JsonKey(value = "answer_label")
        private String answerLabel;

        @JsonKey(value = "answer_list")
        private String answerList;

        @JsonKey(value = "answer_flag")
        private int answerFlag;

        @JsonKey(value = "operator_hint_desc")
        private String operatorHintDesc;

        /**
         * This field has no JsonKey, so only parseJson fills it; until then it is null.
         */
        private List<SessionSnapshot> snapshots;

        /**
         * The value stays -1 until setLevel is called.
         */
        private int level = -1;

        private int fileSize = 0;

        private int sortOrder = 0;

        /**
         * A missing or empty guide from the server falls back to the bundled default text.
         */
        public final String getGuide(Context context) {
            return TextUtils.isEmpty(evaluationGuide) ?
                    context.getString(R.string.ysf_message_robot_evaluation_guide) :
                    evaluationGuide;
        }

        public final void setLevel(int level) {
            this.level = level;
        }

        public final void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public final void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        // Bit 2 of answer_flag marks the operator hint as formatted content.
        public final boolean isAnswerFlagged() {
            // The test uses the mask value 2, and other bits have no effect. For example, flags 2,
            // 3 and 6 give true, while 0, 1 and 4 give false.
            return (answerFlag & 2) == 2;
        }

        public final int getLevel() {
            return level;
        }

        public final List<SessionSnapshot> getSnapshots() {
            return snapshots;
        }

        public final int getEvaluation() {
            return evaluation;
        }

        public final boolean isEvaluationReasonOne() {
            return evaluationReason == 1;
        }

        public final String getEvaluationContent() {
            return evaluationContent;
        }

        /**
         * Returns null when no tags were parsed. Otherwise the array has one entry per JSON
         * element, in the same order.
         */
        public final String[] getEvaluationTags() {
            String[] tags = null;
            if (evaluationTags != null) {
                tags = new String[evaluationTags.length()];
                for (int i = 0; i < evaluationTags.length(); ++i) {
                    tags[i] = JsonUtil.getStringAt(evaluationTags, i);
                }
            }
            return tags;
        }
    }
}
