package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.AckRequest;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.base.BaseModel;
import com.qiyukf.unicorn.ui.EvaluationConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

/**
 * Command 10101. Holds one evaluation: score, resolved flag, remarks, tags and the config that
 * drives the evaluation UI.
 */
@JsonField(value = 10101)
public class EvaluationMessage extends BaseModel {

    /**
     * 从什么入口进来评价
     */
    @JsonKey(value = "fromType")
    private String name;

    /**
     * 评价值，-1 表示尚未评价
     */
    @JsonKey(value = "evaluation")
    private int id;

    /**
     * 会话ID
     */
    @JsonKey(value = "sessionid")
    private long icon;

    /**
     * 问题是否已解决
     */
    @JsonKey(value = "evaluation_resolved")
    private int setLevel;

    @JsonKey(value = "remarks")
    private String remarks;

    @JsonKey(value = "ISEVALUATOR")
    private boolean introduce;

    @JsonKey(value = "tagList")
    private List<String> setIntroduce;

    @JsonKey(value = "evaluationTimes")
    private int position;

    private EvaluationConfig path;

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTagList(List<String> setIntroduce) {
        this.setIntroduce = setIntroduce;
    }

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

    public final void setPath(EvaluationConfig path) {
        this.path = path;
    }

    public final EvaluationConfig getPath() {
        return path;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Requires path to be set first, either by parseJson or by setPath.
     */
    public final boolean isEnabled() {
        return path.isEnabled();
    }

    public final int getLevel() {
        return setLevel;
    }

    public final int getId() {
        return id;
    }

    public final long getSessionId() {
        return icon;
    }

    public final List<String> getTagList() {
        return setIntroduce;
    }

    public final boolean isIntroduce() {
        return introduce;
    }

    public final String getRemarks() {
        return remarks;
    }

    /**
     * 评价值不为 -1 时表示已评价
     */
    public final boolean hasId() {
        return id != -1;
    }

    @Override
    protected JSONObject buildJson(boolean calculate) {
        // The annotated fields come from the base class. The keys below are added on top of them.
        JSONObject json = super.buildJson(calculate);
        // The evaluation settings are written only when calculate is false. This call needs a
        // non-null path.
        if (!calculate) {
            JsonUtil.put(json, "evaluation_setting", path.toJson());
        }
        // A null tag list leaves the key out. An empty list writes an empty array.
        if (setIntroduce != null) {
            JSONArray array = new JSONArray();
            for (String tag : setIntroduce) {
                array.put(tag);
            }
            JsonUtil.put(json, "tagList", array);
        }
        JsonUtil.put(json, "ISEVALUATOR", introduce);
        return json;
    }

    @Override
    protected void parseJson(JSONObject json) {
        // If evaluation_setting is missing, the default config is used, so path is never null
        // after parsing.
        JSONObject pathJson = JsonUtil.getJsonObject(json, "evaluation_setting");
        if (pathJson != null) {
            path = new EvaluationConfig();
            path.fromJson(pathJson);
        } else {
            path = EvaluationConfig.defaultConfig();
        }
    }

    @Override
    public String getContent() {
        String text;
        // Falls back to fixed English text when there is no context. The result is always
        // bracketed, for example "[thanks!]".
        if (hasId()) {
            text = AckRequest.getContext() != null ? AckRequest.getContext().getString(R.string.ysf_evaluation_msg_result_tip) : "thanks!";
        } else {
            text = AckRequest.getContext() != null ? AckRequest.getContext().getString(R.string.ysf_evaluation_message_item_text) : "thanks advisory, please evaluation";
        }
        return "[" + text + "]";
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
