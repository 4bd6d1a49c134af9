/*
 * Popup data for a session evaluation, mapped from JSON keys, that carries a JSON string in
 * content. getRepeatCount parses that string into an EvaluateResult. The result's isEnable then
 * turns its own evaluation JSON into an EvaluationSetting, merging in defaultSatisfied and
 * message. Each call rebuilds the cached object instead of reusing it.
 */
package com.qiyukf.unicorn.chattheme;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.ui.EvaluationSettings;
import org.json.JSONObject;

public final class EvaluatePopup implements AttachmentItem {

    @JsonKey("sessionId")
    private long sessionId;
    @JsonKey("sessionEndTime")
    private long sessionEndTime;
    @JsonKey("popupEvaluate")
    private int popupEvaluate;
    @JsonKey("content")
    private String content;
    @JsonKey("prompt")
    private String prompt2;
    /**
     * Not JSON-mapped; it is filled only by getRepeatCount, so it stays null until content parses
     * at least once.
     */
    private EvaluateResult evaluateResult;

    /**
     * Returns the session id under this name.
     */
    public final long isEnable() {
        return sessionId;
    }

    /**
     * Returns the session end time under this name.
     */
    public final long getForbiddenInterval() {
        return sessionEndTime;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or any other value gives false.
     */
    public final boolean isPopupEvaluate() {
        return popupEvaluate == 1;
    }

    // Parses the JSON content into a new result; keeps the previous one if the content is not valid JSON
    public final EvaluateResult getRepeatCount() {
        JSONObject object = app.CollectionUtils.FileUtils.Json.JsonUtil.parse(content);
        // If the first call gets unparsable content, null is returned because no earlier result
        // exists.
        if (object != null) {
            app.CollectionUtils.FileUtils.Model.Config.FileUtils.fromJson(evaluateResult = new EvaluateResult(), object);
        }
        return evaluateResult;
    }

    public final String getPrompt() {
        return prompt2;
    }

    public static final class EvaluateResult implements AttachmentItem {

        @JsonKey("defaultSatisfied")
        private int defaultSatisfied;
        @JsonKey("message")
        private String message;
        @JsonKey("evaluation")
        private String evaluation;
        private EvaluationSettings.EvaluationSetting richEvaluation;

        // Builds the evaluation setting from the evaluation JSON, falling back to the default setting
        public final EvaluationSettings.EvaluationSetting isEnable() {
            JSONObject object = app.CollectionUtils.FileUtils.Json.JsonUtil.parse(evaluation);
            if (object != null) {
                richEvaluation = new EvaluationSettings.EvaluationSetting();
                // Copies these two fields into the parsed object before fromJson, so the setting
                // reads them alongside the evaluation data.
                app.CollectionUtils.FileUtils.Json.JsonUtil.put(object, "defaultSatisfied", defaultSatisfied);
                app.CollectionUtils.FileUtils.Json.JsonUtil.put(object, "richTextInvite", message);
                richEvaluation.fromJson(object);
            } else {
                richEvaluation = EvaluationSettings.EvaluationSetting.getDefault();
            }
            // Applied after both branches so the default setting also carries this message's
            // defaultSatisfied and text.
            richEvaluation.setDefaultSatisfied(defaultSatisfied);
            richEvaluation.setMessage(message);
            return richEvaluation;
        }

    }
}
