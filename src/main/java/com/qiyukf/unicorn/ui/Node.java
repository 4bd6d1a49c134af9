/*
 * Carries a media count and an id; the id is bound to the JSON key "jsonArray", and the count can
 * be set but not read here.
 */
package com.qiyukf.unicorn.ui;


import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 0x15E9D)
public class Node extends CustomAttachment {

    @JsonKey(value = "mediaNumber")
    private int mediaNumber;

    @JsonKey(value = "jsonArray")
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
