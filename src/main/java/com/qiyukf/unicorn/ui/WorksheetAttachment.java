package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.app.annotation.CommandId;

import org.json.JSONObject;

import com.qiyukf.unicorn.ui.JsonField;
import sdk.core.json.util.JsonUtil;

@CommandId(value = 11036)
public class WorksheetAttachment extends CustomAttachment {
    @JsonField(value = "workSheetTemplateVo")
    private ResponseInfo workSheetTemplateVo;

    @Override
    protected void unpackFields(JSONObject jsonObject) {
        super.unpackFields(jsonObject);
        // Runs only when the base pass produced a template. This second call lets its override
        // rebuild the forms list from the nested JSON.
        if (workSheetTemplateVo != null) {
            workSheetTemplateVo.unpackFields(JsonUtil.getJsonObject(jsonObject, "workSheetTemplateVo"));
        }
    }

    public final ResponseInfo getWorkSheetTemplateVo() {
        return workSheetTemplateVo;
    }
}
