/*
 * Template message request sent as a custom attachment, holding a template object, a params
 * string, the origin type, the target session id and a fromUser value. Each setter fills one field
 * by its @JsonKey name.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


/**
 *
 * 模板消息
 *
 */
@JsonField(value = 11037)
public class TemplateMessageRequest extends CustomAttachment {

    @JsonKey(value = "template")
    private AvatarCache template;

    /**
     * Bound to params, so setName writes the template parameters.
     */
    @JsonKey(value = "params")
    private String name;

    @JsonKey(value = "fromType")
    private String fromType;

    /**
     * 在哪个会话
     */
    @JsonKey(value = "sessionId")
    private long id;


    @JsonKey(value = "fromUser")
    private int icon;

    public final void setName(String name) {
        this.name = name;
    }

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
     * Takes no argument and always writes 0 to the fromUser key.
     */
    public final void setLevel() {
        this.icon = 0;
    }

}
