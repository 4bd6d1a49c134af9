/*
 * Attachment tagged 700 with no fields of its own.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 700)
public class PlaceholderSession extends CustomAttachment {
    public PlaceholderSession() {
    }
}
