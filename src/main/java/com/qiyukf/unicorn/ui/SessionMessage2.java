package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


/**
 * Command 500. The session id is kept as a String here.
 */
@JsonField(value = 500)
public class SessionMessage2 extends CustomAttachment {

    @JsonKey(value = "sessionid")
    private String id;

    public final void setLevel(String id) {
        this.id = id;
    }
}
