package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.app.annotation.AttachmentId;

import org.json.JSONObject;

import com.qiyukf.unicorn.ui.JsonField;
import sdk.common.lib.json.util.JsonUtil;

@AttachmentId(11047)
public class FocusEvent extends CustomAttachment {
    @JsonField("workSheetTemplateVo")
    private AutoWorksheet workSheetTemplate;

    @JsonField("isSubmit")
    private boolean submit;

    public final boolean isSubmit() {
        return submit;
    }

    @Override
    protected void parseJson(JSONObject json) {
        super.parseJson(json);
        // The nested template is filled from its own "workSheetTemplateVo" sub-object after the
        // base parse.
        workSheetTemplate.parseJson(JsonUtil.getJsonObject(json, "workSheetTemplateVo"));
    }

    /**
     * One-way: nothing here clears the flag.
     */
    public final void setSubmit() {
        this.submit = true;
    }

    @Override
    protected JSONObject buildJson(boolean isOut) {
        JSONObject json = super.buildJson(isOut);
        // Added after the base build, so the current submit state goes out under "isSubmit".
        JsonUtil.putBoolean(json, "isSubmit", submit);
        return json;
    }

    public final AutoWorksheet getWorkSheetTemplate() {
        return workSheetTemplate;
    }
}
