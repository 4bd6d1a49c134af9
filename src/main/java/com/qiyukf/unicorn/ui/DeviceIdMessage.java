/*
 * A CustomAttachment tagged 16 whose only field, keyed deviceid, is filled through setId.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 16)
public final class DeviceIdMessage extends CustomAttachment {

    @JsonKey(value = "deviceid")
    private String id;

    public final void setId(String id) {
        this.id = id;
    }
}
