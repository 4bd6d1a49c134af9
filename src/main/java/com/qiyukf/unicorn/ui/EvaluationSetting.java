/*
 * Holds evaluation settings read from JSON. setParams keeps the raw object and fills each @JsonKey
 * field through BaseAttachment.readFields, so the fields only reflect the JSON after that call.
 * createDefault builds a fallback object with two options and passes it through the same path. The
 * setters later overwrite single fields without touching the raw JSON, so getSetMuteMode can then
 * disagree with the field values.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.click.item.TagConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.im.session.model.attachment.base.BaseAttachment;
import im.sdk.lib.util.JsonUtil;

public final class EvaluationSetting implements AttachmentItem {

    /**
     * Marked transient, so Java serialization skips it. It holds the object exactly as passed to
     * setParams.
     */
    private transient JSONObject params;

    @JsonKey(value ="title")
    private String id;

    @JsonKey(value ="type")
    private int name;

    @JsonKey(value ="list")
    private List<TagConfig> icon;

    @JsonKey(value ="resolvedEnabled")
    private int tagRequired;

    @JsonKey(value ="resolvedRequired")
    private int resolvedRequired;

    @JsonKey(value ="richTextInvite")
    private String muteMode;

    @JsonKey(value ="pattern")
    private int position;

    @JsonKey(value ="evaluation_remarks")
    private String sortOrder;

    @JsonKey(value ="enable_evaluation_muttimes")
    private boolean setIntroduce;

    @JsonKey(value ="show_evaluation_button")
    private boolean path;

    @JsonKey(value ="evaluation_timeout")
    private long introduce;

    @JsonKey(value ="defaultSatisfied")
    private int fileSize;

    @JsonKey(value ="richTextThanks")
    private String level;

    /**
     * Builds the fallback settings with a satisfied / dissatisfied option pair.
     */
    public static EvaluationSetting createDefault() {
        JSONObject satisfied = new JSONObject();
        JsonUtil.putString(satisfied, "name", BotProductAdapter.getContext().getString(R.string.ysf_evaluation_satisfied));
        // The satisfied option carries value 100 and the dissatisfied option carries value 1. Both
        // go into the "list" array, which fills icon.
        JsonUtil.putInt(satisfied, "value", 100);

        JSONObject dissatisfied = new JSONObject();
        JsonUtil.putString(dissatisfied, "name", BotProductAdapter.getContext().getString(R.string.ysf_evaluation_dissatisfied));
        JsonUtil.putInt(dissatisfied, "value", 1);

        JSONArray options = new JSONArray();
        JsonUtil.add(options, satisfied);
        JsonUtil.add(options, dissatisfied);

        JSONObject evaluationObj = new JSONObject();
        // "defaultSatisfied" set to 1 ends up in fileSize, and "type" set to 2 ends up in name.
        JsonUtil.putInt(evaluationObj, "defaultSatisfied", 1);
        JsonUtil.putArray(evaluationObj, "list", options);
        JsonUtil.putInt(evaluationObj, "type", 2);

        // Of these keys, only evaluation_timeout and enable_evaluation_muttimes map to fields
        // (introduce and setIntroduce). The three session switches have no field and stay only in
        // the raw JSON.
        JsonUtil.putEmpty(evaluationObj, "evaluation_timeout");
        JsonUtil.putFlag(evaluationObj, "enable_evaluation_muttimes");
        JsonUtil.putFlag(evaluationObj, "session_end_switch");
        JsonUtil.putFlag(evaluationObj, "session_open_switch");
        JsonUtil.putFlag(evaluationObj, "session_timeout_switch");

        EvaluationSetting task = new EvaluationSetting();
        // The list, type, default-satisfied value, timeout and switches all sit at the top level
        // of evaluationObj; the other fields start unset.
        task.setParams(evaluationObj);
        return task;
    }

    /**
     * Overwrites the value read from "defaultSatisfied" but leaves params unchanged.
     */
    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the raw JSON, not muteMode, and it is null until setParams runs.
     */
    public final JSONObject getSetMuteMode() {
        return params;
    }

    public final String getId() {
        return id;
    }

    /**
     * Keeps the raw JSON and fills the annotated fields from it.
     */
    public final void setParams(JSONObject params) {
        this.params = params;
        // params is assigned first, so it is already set when readFields runs.
        BaseAttachment.readFields(this, params);
    }

    public final void setMuteMode(String muteMode) {
        this.muteMode = muteMode;
    }

    public final int getName() {
        return name;
    }

    public final List<TagConfig> getIcon() {
        return icon;
    }

    public final int getFileSize() {
        return fileSize;
    }

    public final int getPosition() {
        return position;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getMuteMode() {
        return muteMode;
    }

    // Never returns null.
    public final String getSortOrder() {
        // An unset remark (null) and an empty one both come back as "".
        return !TextUtils.isEmpty(sortOrder) ? sortOrder : "";
    }

    public final boolean isSetIntroduce() {
        return setIntroduce;
    }

    public final boolean isPath() {
        return path;
    }

    /**
     * Autoboxes the primitive, so an unset timeout gives 0 rather than null.
     */
    public final Long getIntroduce() {
        return introduce;
    }

    /**
     * Holds the value of the "resolvedEnabled" key.
     */
    public final int getTagRequired() {
        return tagRequired;
    }

    public final String getLevel() {
        return level;
    }

    /**
     * Returns resolvedRequired, read from the "resolvedRequired" key.
     */
    public final int getSetLevel() {
        return resolvedRequired;
    }

}
