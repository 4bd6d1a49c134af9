/*
 * Holds evaluation settings taken from a JSON object. setConfig keeps the object and passes it,
 * with this instance, to BaseAttachment.readFields, and the getters then return the annotated
 * fields. createDefault builds such an object in code and feeds it through the same setConfig
 * path. That object has a two-entry "list" of named options, a type and a default flag. getJson
 * hands back the stored object itself, so callers see the same JSON the fields were read from.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.click.item.TagConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.im.session.model.attachment.base.BaseAttachment;

public final class EvaluationConfig implements AttachmentItem {


    /**
     * Each field is tied to the JSON key in its JsonKey annotation. Apart from setMessageThanks,
     * no shown code assigns them, so they keep Java defaults (0, null, false) unless readFields
     * fills them.
     */
    @JsonKey(value = "forceEvaluation")
    private int forceEvaluation;
    @JsonKey(value = "showEvaluationDirect")
    private int showEvaluationDirect;
    @JsonKey(value = "list")
    private List<TagConfig> tagList;
    @JsonKey(value = "messageThanks")
    private String messageThanks;
    @JsonKey(value = "title")
    private String title;
    @JsonKey(value = "pattern")
    private int pattern;
    @JsonKey(value = "type")
    private int type;
    @JsonKey(value = "enableEvaluationMuttimes")
    private boolean enableEvaluationMuttimes;
    @JsonKey(value = "resolvedEnabled")
    private int resolvedEnabled;
    @JsonKey(value = "resolvedRequired")
    private int resolvedRequired;
    @JsonKey(value = "defaultSatisfied")
    private int defaultSatisfied;

    /**
     * Raw object from the last setConfig call. It is null until setConfig runs, and transient, so
     * Java serialization skips it.
     */
    private transient JSONObject config;

    // Builds a default configuration with a satisfied and a dissatisfied option
    public static EvaluationConfig createDefault() {

        // Each option gets a localized "name" from the app context's string resources and an int
        // "value": 100 for this satisfied entry, 1 for the dissatisfied one below.
        JSONObject satisfied = new JSONObject();
        app.CollectionUtils.FileUtils.json.JsonUtil.putString(satisfied, "name", com.qiyukf.unicorn.FileUtils.getContext().getString(R.string.ysf_evaluation_satisfied));
        app.CollectionUtils.FileUtils.json.JsonUtil.putInt(satisfied, "value", 100);

        JSONObject dissatisfied = new JSONObject();
        app.CollectionUtils.FileUtils.json.JsonUtil.putString(dissatisfied, "name", com.qiyukf.unicorn.FileUtils.getContext().getString(R.string.ysf_evaluation_dissatisfied));
        app.CollectionUtils.FileUtils.json.JsonUtil.putInt(dissatisfied, "value", 1);

        // The array keeps the satisfied entry first and the dissatisfied entry second.
        JSONArray list = new JSONArray();
        app.CollectionUtils.FileUtils.json.JsonUtil.addToArray(list, satisfied);
        app.CollectionUtils.FileUtils.json.JsonUtil.addToArray(list, dissatisfied);

        JSONObject config = new JSONObject();
        app.CollectionUtils.FileUtils.json.JsonUtil.putArray(config, "list", list);
        app.CollectionUtils.FileUtils.json.JsonUtil.putInt(config, "type", 2);
        // The default flag is written at the top level of config.
        app.CollectionUtils.FileUtils.json.JsonUtil.putInt(config, "defaultSatisfied", 1);

        // These keys go into the satisfied entry, not into config.
        app.CollectionUtils.FileUtils.json.JsonUtil.putDefault(satisfied, "evaluation_timeout");
        app.CollectionUtils.FileUtils.json.JsonUtil.putDefaultSwitch(satisfied, "enable_evaluation_muttimes");
        app.CollectionUtils.FileUtils.json.JsonUtil.putDefaultSwitch(satisfied, "session_end_switch");
        app.CollectionUtils.FileUtils.json.JsonUtil.putDefaultSwitch(satisfied, "session_open_switch");
        app.CollectionUtils.FileUtils.json.JsonUtil.putDefaultSwitch(satisfied, "session_timeout_switch");

        // Going through setConfig instead of assigning fields directly means the default fills its
        // fields the same way received JSON does.
        EvaluationConfig defaultConfig = new EvaluationConfig();
        defaultConfig.setConfig(config);
        return defaultConfig;
    }

    /**
     * Overrides the thanks text; a later setConfig call may replace it again.
     */
    public void setMessageThanks(String messageThanks) {
        this.messageThanks = messageThanks;
    }

    public int getPattern() {
        return pattern;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored object, not a copy. Changes made through it are not read back into the
     * fields, because only setConfig reads them.
     */
    public JSONObject getJson() {
        return config;
    }

    public int getType() {
        return type;
    }

    public int getResolvedEnabled() {
        return resolvedEnabled;
    }

    public int getResolvedRequired() {
        return resolvedRequired;
    }

    /**
     * The object is stored before the fields are read, so getJson returns the very object the
     * fields came from.
     */
    public void setConfig(JSONObject config) {
        this.config = config;
        BaseAttachment.readFields(this, config);
    }

    public List<TagConfig> getTagList() {
        return tagList;
    }

    public boolean isEnableEvaluationMuttimes() {
        return enableEvaluationMuttimes;
    }

    public int getShowEvaluationDirect() {
        return showEvaluationDirect;
    }

    public String getMessageThanks() {
        return messageThanks;
    }

    public int getForceEvaluation() {
        return forceEvaluation;
    }

    public int getDefaultSatisfied() {
        return defaultSatisfied;
    }

}
