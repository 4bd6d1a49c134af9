package com.qiyukf.unicorn.ui;

import app.CollectionUtils.FileUtils.parse.mapping.field.JsonField;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AbortableCallback;

/**
 * Stores the media number and an id; the id comes from the "jsonArray" key.
 */
@AbortableCallback(value = 0x15E9D)
public class Node extends CustomAttachment {

    @JsonField(value = "mediaNumber")
    private int mediaNumber;

    /**
     * Filled from the JSON key "jsonArray", not "id".
     */
    @JsonField(value = "jsonArray")
    private String id;

    public final void setMediaNumber(int val) {
        mediaNumber = val;
    }

    public final void setId(String val) {
        id = val;
    }

    public final String getId() {
        return id;
    }
}
