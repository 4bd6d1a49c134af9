/*
 * Custom message attachment that carries a work-sheet template and a submitted flag. Parsing fills
 * the template from the nested "workSheetTemplateVo" object, while building writes only "isSubmit"
 * on top of the parent's JSON.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 11047)
public class FocusEvent extends CustomAttachment {
    @JsonKey("workSheetTemplateVo")
    private ResponseInfo workSheetTemplate;

    @JsonKey("isSubmit")
    private boolean submit;

    public final boolean isSubmit() {
        return submit;
    }

    @Override
    protected void parseJson(JSONObject json) {
        super.parseJson(json);
        workSheetTemplate.parseJson(JsonUtil.getJsonObject(json, "workSheetTemplateVo"));
    }

    /**
     * Nothing shown clears the flag, so once set, every later buildJson writes true.
     */
    public final void setSubmit() {
        this.submit = true;
    }

    @Override
    protected JSONObject buildJson(boolean isOut) {
        JSONObject json = super.buildJson(isOut);
        JsonUtil.putBoolean(json, "isSubmit", submit);
        return json;
    }

    public final ResponseInfo getWorkSheetTemplate() {
        return workSheetTemplate;
    }
}
