package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.JsonHelper;
import com.qiyukf.unicorn.app.bot.form.Cursor2;

import org.json.JSONObject;

/**
 * The bot's radio-button card (its form is the "radio_button" template) as a message's attachment:
 * once the visitor goes on without choosing, it is done and its quick entry counts as shown.
 */
public class RadioButtonItem extends CustomAttachment {
    private final Cursor2 template;
    private final JsonHelper.JsonMap extension = new JsonHelper.JsonMap();

    public RadioButtonItem(Cursor2 template) {
        this.template = template;
    }

    /** The card is done. */
    public void enabled() {
        template.markIntroduce();
    }

    /** Its quick entry was shown. */
    public void onClick() {
        template.setIntroduce();
    }

    public JSONObject getExtension() {
        return extension;
    }
}
