package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.base.BaseModel;
import com.qiyukf.unicorn.base.annotation.CommandId;

import com.qiyukf.unicorn.ui.JsonField;

/**
 * Command 24. Carries plain text content together with its session id.
 */
@CommandId(value = 24)
public class TextMessage extends BaseModel {

    @JsonField(value = "content")
    private String name;

    @JsonField(value = "sessionid")
    private long id;

    public final void setIntroduce(String name) {
        this.name = name;
    }

    public final void setLevel(long id) {
        this.id = id;
    }

    /**
     * Returns the raw content, which is null if it was never set.
     */
    @Override
    public String getContent() {
        return name;
    }

}
