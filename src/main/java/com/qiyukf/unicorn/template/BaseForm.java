package com.qiyukf.unicorn.template;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.ui.CustomAttachment;

import org.json.JSONObject;

import app.im.session.model.attachment.base.BaseAttachment;

/**
 * Base of the bot templates: the server sends a template as JSON whose "id" names it; the fields
 * tagged with JsonKey are read from that JSON, and the message that carried it is kept.
 */
public abstract class BaseForm extends CustomAttachment {
    private BaseAttachment source;

    public void parse(JSONObject json) {
        fromJson(json);
    }

    public void init(BaseAttachment source) {
        this.source = source;
    }

    /** The template id, as its Component annotation gives it. */
    public String getId() {
        Component component = getClass().getAnnotation(Component.class);
        return component != null ? component.value() : null;
    }

    public BaseAttachment getSource() {
        return source;
    }
}
