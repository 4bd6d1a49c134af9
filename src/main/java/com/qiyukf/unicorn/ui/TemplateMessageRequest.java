package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.base.SessionManager.Annotations.AbortableCallback;
import com.qiyukf.unicorn.base.SessionManager.CustomAttachment;

import com.qiyukf.unicorn.ui.JsonField;

/**
 *
 * 模板消息
 *
 */
@AbortableCallback(value = 11037)
public class TemplateMessageRequest extends CustomAttachment {

    @JsonField.Key(value = "template")
    private AvatarCache template;

    /**
     * The params travel as one string under "params" and are set through setName.
     */
    @JsonField.Key(value = "params")
    private String name;

    @JsonField.Key(value = "fromType")
    private String fromType;

    /**
     * 在哪个会话
     */
    @JsonField.Key(value = "sessionId")
    private long id;


    @JsonField.Key(value = "fromUser")
    private int icon;

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Sets "sessionId".
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setTemplate(AvatarCache template) {
        this.template = template;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Sets "fromUser" to 0, which is also the int default. No other value can be set from here.
     */
    public final void setLevel() {
        this.icon = 0;
    }

}
