/*
 * Carries two string values bound to the JSON keys "target" and "params", stored as name and id
 * and exposed through read-only getters.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;

public final class EvaluationAction implements AttachmentItem{

    @JsonKey(value = "target")
    private String name;

    @JsonKey(value = "params")
    private String id;

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }
}
