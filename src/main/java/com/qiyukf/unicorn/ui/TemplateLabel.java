/*
 * Holds one label string read from the JSON "label" key.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;

public final class TemplateLabel implements AttachmentItem {
    @JsonKey(value = "label")
    private String label;

    public final String getLabel() {
        return label;
    }
}
