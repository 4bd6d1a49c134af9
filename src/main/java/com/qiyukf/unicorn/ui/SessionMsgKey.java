package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(11135)
public class SessionMsgKey extends CustomAttachment {

    @Info(value = "sessionid")
    private String id;

    @Info(value = "msgidClient")
    private String name;

    // the client message id is prefixed with the session id: "<sessionid>#<str>"
    public final void setName(String str) {
        // setLevel must be called first; otherwise the null id is joined as "null#...".
        this.name = this.id + "#" + str;
    }

    public final void setLevel(String str) {
        this.id = str;
    }
}
