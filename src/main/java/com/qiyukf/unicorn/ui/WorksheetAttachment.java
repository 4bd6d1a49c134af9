/*
 * Attachment carrying a worksheet template under "workSheetTemplateVo". After the base parse, a
 * non-null template is handed its nested JSON object to parse, which builds its form field list.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 11036)
public class WorksheetAttachment extends CustomAttachment {
    @JsonKey(value = "workSheetTemplateVo")
    private ResponseInfo workSheetTemplateVo;

    @Override
    protected void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        if (workSheetTemplateVo != null) {
            workSheetTemplateVo.parseJson(JsonUtil.getJsonObject(jsonObject, "workSheetTemplateVo"));
        }
    }

    public final ResponseInfo getWorkSheetTemplateVo() {
        return workSheetTemplateVo;
    }
}
