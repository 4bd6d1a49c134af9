package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.base.BaseModel;
import com.qiyukf.unicorn.base.annotation.CommandId;

import com.qiyukf.unicorn.ui.JsonField;

/**
 * Command 500. The session id is kept as a String here.
 */
@CommandId(value = 500)
public class SessionMessage extends BaseModel {

    @JsonField(value = "sessionid")
    private String id;

    public final void setLevel(String id) {
        this.id = id;
    }
}
