/*
 * Holds a bot reply message and turns its raw answer_list string into either evaluation question
 * groups (answer type 19) or a flat list of question/answer snapshots. parseJson reads answerList
 * but never assigns it, so that field must already be set when parseJson runs. getName builds the
 * text shown for the message from the label, the snapshot questions or single answer, and the
 * operator hint. buildJson adds the session id only when the JSON is not built for storage, and
 * parseJson reads it back from the same key.
 */
package com.qiyukf.unicorn.ui;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.EvaluateGroup;
import com.qiyukf.unicorn.chattheme.EvaluateGroup.EvaluateQuestion;
import com.qiyukf.unicorn.chattheme.SessionSnapshot;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;
import com.qiyukf.unicorn.files.ContentFormatter;
import com.qiyukf.uikit.session.emoji.EmojiUtils;
import im.sdk.lib.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机器人回复
 */
@JsonField(value = 60)
public class RobotAnswerAttachment extends CustomAttachment implements NameProvider {
    /**
     * Bit in answerFlag marking the operator hint as rich text; for example, answerFlag 3 has it
     * set and 1 does not.
     */
    private static final int FLAG_RICH_TEXT = 0x02;
    @JsonKey(value = "answer_label")
    private String answerLabel;
    @JsonKey(value = "answer_list")
    private String answerList;
    @JsonKey(value = "operator_hint_desc")
    private String operatorHintDesc;
    @JsonKey(value = "answer_type")
    private int answerType;
    @JsonKey(value = "answer_flag")
    private int answerFlag;
    @JsonKey(value = "evaluation")
    private int evaluation;
    @JsonKey(value = "style")
    private int style;
    @JsonKey(value = "evaluation_guide")
    private String evaluationGuide;         // 评价引导
    @JsonKey(value = "evaluation_reason")
    private int evaluationReason;         // 是否必填原因，1-必填，0-非必填
    @JsonKey(value = "evaluation_content")
    private String evaluationContent;
    @JsonKey(value = "evaluation_tags")
    private transient JSONArray evaluationTags; // 评价标签
    /**
     * Stays -1 until setScore is called.
     */
    private int score = -1;
    private long sessionId;       // 会话id
    private List<SessionSnapshot> snapshots;
    private List<EvaluateGroup> groups;
    private int sourceType = 0;
    private int level = 0;
    /**
     * Accepts every instance regardless of what was parsed.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    protected void parseJson(JSONObject data) {
        // Read from the raw data rather than a keyed field, so it pairs with the sessionid that
        // buildJson writes when not storing.
        sessionId = JsonUtil.getLong(data, "sessionid");
        JSONArray array = null;
        if (!TextUtils.isEmpty(answerList)) {
            array = JsonUtil.parseJsonArray(answerList);
        }

        // When answerList is empty or no array is obtained, groups and snapshots stay null, so
        // getGroups and getAnswers can return null.
        if (array == null) {
            return;
        }

        // Only one of the two lists is filled per parse: groups for type 19, snapshots for every
        // other type.
        if (isSpecialType()) {
            groups = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject jAnswer = JsonUtil.getJSONObject(array, i);
                // Null entries are skipped, so the group list can be shorter than the array.
                if (jAnswer != null) {
                    EvaluateGroup group = new EvaluateGroup();
                    group.setGroupName(JsonUtil.getString(jAnswer, "groupName"));
                    List<EvaluateQuestion> questions = new ArrayList<>();
                    JSONArray jAry = JsonUtil.getJSONArray(jAnswer, "questions");
                    // A group with a missing or empty questions array is still added, with an
                    // empty question list.
                    if (jAry != null && jAry.length() > 0) {
                        for (int j = 0; j < jAry.length(); j++) {
                            JSONObject jQuestion = JsonUtil.getJSONObject(jAry, j);
                            EvaluateQuestion question = new EvaluateQuestion();
                            question.setId(JsonUtil.getLong(jQuestion, "id"));
                            question.setQuestion(JsonUtil.getString(jQuestion, "question"));
                            question.setTemplateId(JsonUtil.getLong(jQuestion, "templateId"));
                            questions.add(question);
                        }
                    }
                    group.setQuestions(questions);
                    groups.add(group);
                }
            }
        } else {
            snapshots = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject jAnswer = JsonUtil.getJSONObject(array, i);
                if (jAnswer != null) {
                    SessionSnapshot answer = new SessionSnapshot();
                    answer.id = JsonUtil.getLong(jAnswer, "id");
                    answer.question = JsonUtil.getString(jAnswer, "question");
                    answer.answer = JsonUtil.getString(jAnswer, "answer");
                    answer.templateId = JsonUtil.getLong(jAnswer, "templateId");
                    // Each snapshot keeps its own flag, separate from the message-level answerFlag
                    // used by isRichText.
                    answer.answerFlag = JsonUtil.getInt(jAnswer, "answer_flag");
                    snapshots.add(answer);
                }
            }
        }
    }

    @Override
    protected JSONObject buildJson(boolean forStore) {
        JSONObject data = super.buildJson(forStore);
        // The stored form leaves out the session id; only the non-store form carries it.
        if (!forStore) {
            JsonUtil.put(data, "sessionid", sessionId);
        }
        return data;
    }

    @Override
    public String getName(Context context) {
        StringBuilder sb = new StringBuilder();
        // Exactly one snapshot and no label shows that answer alone; otherwise the label is
        // followed by each question on its own line. For example, label L with questions q1 and q2
        // gives L\r\nq1\r\nq2, and no label with two snapshots gives text that starts with \r\n.
        if (!TextUtils.isEmpty(answerLabel) || snapshots == null || snapshots.size() != 1) {
            if (!TextUtils.isEmpty(answerLabel)) {
                sb.append(ContentFormatter.format(answerLabel));
            }
            if (snapshots != null) {
                for (SessionSnapshot item : snapshots) {
                    sb.append("\r\n");
                    sb.append(item.question);
                }
            }
        } else {
            sb.append(ContentFormatter.format(snapshots.get(0).answer));
        }
        if (!TextUtils.isEmpty(operatorHintDesc)) {
            // The separator is added only when text already precedes the hint.
            if (sb.length() > 0) {
                sb.append("\r\n");
            }
            // Only a rich-text hint goes through ContentFormatter; a plain hint is appended as is.
            if (isRichText()) {
                sb.append(ContentFormatter.format(operatorHintDesc));
            } else {
                sb.append(operatorHintDesc);
            }
        }
        // Emoji codes are parsed, and the result is turned back into a plain string.
        return EmojiUtils.parseEmoji(context, sb.toString(), null).toString();
    }

    @Override
    public String getContent() {
        // Uses the string resource when a context is available, else the fixed literal.
        return BotProductAdapter.getContext() != null ? BotProductAdapter.getContext().getString(R.string.ysf_robot_reply) : "[robot answer]";
    }

    public final boolean isSpecialType() {
        return this.answerType == 19;
    }

    public final boolean isReasonRequired() {
        return evaluationReason == 1;
    }

    public final boolean isRichText() {
        // Depends only on bit 0x02, so other bits set in answerFlag do not change the result.
        return (answerFlag & FLAG_RICH_TEXT) == FLAG_RICH_TEXT;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getEvaluation() {
        return evaluation;
    }

    public final void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public final String getEvaluationGuide(Context context) {
        // A null or empty guide falls back to the default resource text.
        if (TextUtils.isEmpty(evaluationGuide)) {
            return context.getString(R.string.ysf_message_robot_evaluation_guide);
        } else {
            return this.evaluationGuide;
        }
    }

    public final int getStyle() {
        return style;
    }

    public final List<SessionSnapshot> getAnswers() {
        return snapshots;
    }

    public final String getOperatorHintDesc() {
        return operatorHintDesc;
    }

    public final String getAnswerLabel() {
        return answerLabel;
    }

    public final List<EvaluateGroup> getGroups() {
        return groups;
    }

    /**
     * Returns null rather than an empty array when no tags were set; otherwise each element is
     * read by index into an array of the same length.
     */
    public final String[] getEvaluationTags() {
        String[] tags = null;
        if (evaluationTags != null) {
            tags = new String[evaluationTags.length()];
            for (int i = 0; i < evaluationTags.length(); i++) {
                tags[i] = JsonUtil.getStringAt(evaluationTags, i);
            }
        }
        return tags;
    }

    public final String getEvaluationContent() {
        return evaluationContent;
    }
    
    public final int getSourceType() {
        return sourceType;
    }
    
    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
}
