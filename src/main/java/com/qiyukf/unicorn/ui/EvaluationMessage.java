/*
 * Carries an evaluation as a custom attachment of type 10101: the score, remarks, resolved value,
 * tags and the message and session ids it belongs to, each bound to a JSON key. parseJson fills
 * the nested evaluation settings, falling back to defaults, and buildJson writes them back with
 * the tags and three flags on top of the superclass output. getContent turns the score into a
 * bracketed summary line. Several accessors are aliases over the same field.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 10101)
public class EvaluationMessage extends CustomAttachment {
    /**
     * Holds the "evaluation" score; -1 marks a message not yet evaluated, as checked by hasId.
     */
    @JsonKey(jsonKey = "evaluation")
    private int id;

    @JsonKey(jsonKey = "remarks")
    private String remarks;

    /**
     * The "evaluation_resolved" value lives in setLevel, "messageId" lives in level and
     * "sessionid" lives in icon.
     */
    @JsonKey(jsonKey = "evaluation_resolved")
    private int setLevel;

    @JsonKey(jsonKey = "messageId")
    private long level;

    @JsonKey(jsonKey = "sessionid")
    private long icon;

    @JsonKey(jsonKey = "ISEVALUATOR")
    private boolean introduce;

    /**
     * Starts false, and no method here sets it back to false once setMuteMode has set it.
     */
    @JsonKey(jsonKey = "isClickCancel")
    private boolean muteMode = false;

    @JsonKey(jsonKey = "evaluationTimes")
    private int position;

    @JsonKey(jsonKey = "tagList")
    private List<String> path;

    @JsonKey(jsonKey = "fromType")
    private String name;

    @JsonKey(jsonKey = "evaluator_is_re_start")
    private boolean setIntroduce;

    /**
     * Has no JSON key; parseJson and setFileSize set it, and buildJson writes it under
     * "evaluation_setting".
     */
    private EvaluationSetting fileSize;

    @Override
    public boolean equals(Object object) {
        if (object instanceof EvaluationMessage) {
            EvaluationMessage that = (EvaluationMessage) object;
            // Messages count as equal when score, remarks and resolved value match, even if
            // session, message id or tags differ; hashCode mixes the same three fields, so equal
            // messages hash alike.
            return id == that.id
                    && TextUtils.equals(remarks, that.remarks)
                    && setLevel == that.setLevel;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, id 5, null remarks and setLevel 1 give (5*31+0)*31+1 = 4806.
        int result = id;
        result = 31 * result + (remarks != null ? remarks.hashCode() : 0);
        result = 31 * result + setLevel;
        return result;
    }

    @Override
    public String getContent() {
        String text;
        // An evaluated message shows the result tip, and an unevaluated one (id -1) shows the
        // prompt; without a context the English fallback is used, giving for example "[thanks!]".
        if (hasId()) {
            text = BotProductAdapter.getContext() != null ? BotProductAdapter.getContext().getString(R.string.ysf_evaluation_msg_result_tip) : "thanks!";
        } else {
            text = BotProductAdapter.getContext() != null ? BotProductAdapter.getContext().getString(R.string.ysf_evaluation_message_item_text) : "thanks advisory, please evaluation";
        }
        return "[" + text + "]";
    }

    public boolean shouldShow() {
        return true;
    }

    public final long getIcon() {
        return icon;
    }

    public final void setFileSize(EvaluationSetting evaluationSetting) {
        fileSize = evaluationSetting;
    }

    public final void setPath(List<String> list) {
        path = list;
    }

    public final void setMuteMode() {
        muteMode = true;
    }

    public final void setLevel(long value) {
        level = value;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final void setId(int i) {
        id = i;
    }

    @Override
    protected void parseJson(JSONObject json) {
        JSONObject settingJson = JsonUtil.getJSONObject(json, "evaluation_setting");
        // Both branches assign fileSize, so it is non-null after parsing.
        if (settingJson != null) {
            fileSize = new EvaluationSetting();
            fileSize.setParams(settingJson);
        } else {
            // no settings in the message: use the defaults
            fileSize = EvaluationSetting.createDefault();
        }

    }

    public final long getLevel() {
        return level;
    }

    public final boolean isMuteMode() {
        return muteMode;
    }

    public final void setIcon(long value) {
        icon = value;
    }

    public final void setSetLevel(int i) {
        setLevel = i;
    }

    public final EvaluationSetting getFileSize() {
        return fileSize;
    }

    public final void setPosition(int i) {
        position = i;
    }

    public final void setRemarks(String str) {
        remarks = str;
    }

    public final void setIntroduce() {
        introduce = true;
    }

    public final boolean isSetIntroduce() {
        return setIntroduce;
    }

    public final List<String> getPath() {
        return this.path;
    }

    public final boolean isIntroduce() {
        return introduce;
    }

    @Override
    protected JSONObject buildJson(boolean brief) {
        // Starts from the superclass JSON and adds to it; brief output leaves out the evaluation
        // settings.
        JSONObject json = super.buildJson(brief);
        if (!brief) {
            JsonUtil.putObject(json, "evaluation_setting", fileSize.getSetMuteMode());
        }
        // Tags are copied into a JSON array in list order; a null list adds no "tagList" key,
        // while an empty list gives an empty array.
        if (path != null) {
            JSONArray tagArray = new JSONArray();
            for (String tag : this.path) {
                tagArray.put(tag);
            }
            JsonUtil.putArray(json, "tagList", tagArray);
        }
        // These three flags are written on every call, brief or not.
        JsonUtil.putBoolean(json, "ISEVALUATOR", introduce);
        JsonUtil.putBoolean(json, "isClickCancel", muteMode);
        JsonUtil.putBoolean(json, "evaluator_is_re_start", setIntroduce);
        return json;
    }

    public final int getSetLevel() {
        return setLevel;
    }

    public final void setName(String str) {
        name = str;
    }

    public final int getId() {
        return id;
    }

    /**
     * Writes the same field as setPath; getPath and getTagList both return it.
     */
    public final void setTagList(List<String> setIntroduce) {
        this.path = setIntroduce;
    }

    /**
     * Has the same effect as setIntroduce().
     */
    public final void markIntroduced() {
        this.introduce = true;
    }

    public final void setResolved(int setLevel) {
        this.setLevel = setLevel;
    }

    public final void setLevel(int id) {
        this.id = id;
    }

    public final void setIntroduce(long icon) {
        this.icon = icon;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Returns the same "sessionid" value as getIcon.
     */
    public final long getSessionId() {
        return icon;
    }

    public final List<String> getTagList() {
        return path;
    }

    /**
     * 评价值不为 -1 时表示已评价
     */
    public final boolean hasId() {
        return id != -1;
    }

    public boolean isSupported() {
        return true;
    }
}
