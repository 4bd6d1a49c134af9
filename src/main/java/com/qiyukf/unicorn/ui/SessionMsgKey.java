package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 11135)
public class SessionMsgKey extends CustomAttachment {

    @JsonKey(value = "sessionid")
    private String id;

    @JsonKey(value = "msgidClient")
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
