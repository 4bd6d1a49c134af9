/*
 * A CustomAttachment tagged 133 that carries a device id and a message id, both fixed at
 * construction with no setters.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 133)
public final class AckMessage extends CustomAttachment {

    @JsonKey(value = "deviceid")
    private String id;

    @JsonKey(value = "msgId")
    private long name;

    public AckMessage(String id, long name) {
        this.id = id;
        this.name = name;
    }
}
