package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.base.SessionManager.Annotations.AbortableCallback;
import com.qiyukf.unicorn.base.SessionManager.CustomAttachment;

import com.qiyukf.unicorn.ui.JsonField;

@AbortableCallback(value = 11054)
public class SessionOrigin extends CustomAttachment {
    @JsonField.Key(value = "fromType")
    private String name;


    @JsonField.Key(value = "id")
    private long id;


    /**
     * Sets the value sent under "fromType".
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Despite its name, this sets the "id" value.
     */
    public final void setLevel(long id) {
        this.id = id;
    }

}
