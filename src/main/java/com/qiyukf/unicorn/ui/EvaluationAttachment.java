/*
 * Turns the raw JSON strings in the "evaluation" and "robotEvaluation" fields into an
 * EvaluationSetting and an EvaluationConfig. parseJson copies "defaultSatisfied" into each parsed
 * object before handing it on. A getter returns null when its source string was empty.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.base.BaseAttachment;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.EvaluationSettings.EvaluationConfig;

import im.sdk.lib.util.JsonUtil;

import org.json.JSONObject;

@JsonField(value = 11060)
public class EvaluationAttachment extends CustomAttachment {

    @JsonKey(value = "evaluation")
    private String setSender;

    @JsonKey(value = "defaultSatisfied")
    private String setCompat;

    @JsonKey(value = "robotEvaluation")
    private String robotEvaluation;

    private EvaluationSetting setting;

    private EvaluationConfig config;

    @Override
    protected void parseJson(JSONObject data) {
        // If "evaluation" is missing or empty, no setting is built and getSetting returns null.
        if (!TextUtils.isEmpty(setSender)) {
            setting = new EvaluationSetting();
            JSONObject jsonObject = JsonUtil.parseObject(setSender);
            // If the evaluation string does not parse, a setting is still built from an object
            // that holds only defaultSatisfied.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            JsonUtil.put(jsonObject, "defaultSatisfied", setCompat);
            setting.setParams(jsonObject);
        }
        if (!TextUtils.isEmpty(robotEvaluation)) {
            config = new EvaluationConfig();
            JSONObject jsonObject = JsonUtil.parseObject(robotEvaluation);
            JsonUtil.put(jsonObject, "defaultSatisfied", setCompat);
            // Fills the config's annotated fields from the merged object through the shared
            // attachment reader.
            BaseAttachment.readFields(config, jsonObject);
        }
    }

    public final EvaluationSetting getSetting() {
        return setting;
    }

    public final EvaluationConfig getConfig() {
        return config;
    }
}
