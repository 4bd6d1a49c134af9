/*
 * A non-final CustomAttachment tagged 110 whose single field, keyed push_token, is filled through
 * setId.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 110)
public class PushTokenMessage extends CustomAttachment {

    @JsonKey(value = "push_token")
    private String id;

    public final void setId(String id) {
        this.id = id;
    }
}
