/*
 * Form model for horizontal_sliding_list that keeps its entire source JSON object.
 */
package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;
import com.qiyukf.unicorn.ui.JsonKey;
import org.json.JSONObject;

@Component("horizontal_sliding_list")
public class ChatMessage2 extends BaseForm {
    private transient JSONObject name;

    @JsonKey("label")
    private String icon;

    /**
     * Keeps the passed object by reference instead of reading fields out of it. getName then
     * returns that same instance, not a copy.
     */
    @Override
    protected void parseJson(JSONObject object) {
        name = object;
    }

    public final String getIcon() {
        return icon;
    }

    public final JSONObject getName() {
        return name;
    }
}
