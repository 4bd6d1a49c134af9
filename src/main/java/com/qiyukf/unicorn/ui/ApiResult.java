/*
 * Attachment tagged 0x71 carrying a single int bound to the "is_open" key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 0x71)
public class ApiResult extends CustomAttachment {

    @JsonKey(value = "is_open")
    private int id;

    // Resets the "is_open" flag to 0.
    public final void setLevel() {
        id = 0;
    }
}
