/*
 * Holds a pair component with a label and a list of lists of AttachmentType.Detail.PendingRequest
 * entries, filled from the JSON keys named in @JsonKey.
 */
package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "pair")
public class Session extends BaseForm {

    @JsonKey(value = "label")
    private String name;

    @JsonKey(value = "list")
    private List<List<AttachmentType.Detail.PendingRequest>> icon;

    public final List<List<AttachmentType.Detail.PendingRequest>> getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }
}
