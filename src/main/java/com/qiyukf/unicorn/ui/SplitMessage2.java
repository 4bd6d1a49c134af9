/*
 * Carries one split piece of a message, filled from JSON keys named by annotations: the message
 * id, split id, this piece's content, its split_index and the total split_count. Its JsonField
 * annotation has enabled set to false.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 405, enabled = false)
public class SplitMessage2 extends CustomAttachment {
    @JsonKey("split_count")
    private int splitCount;
    @JsonKey("msg_type")
    private int id;
    @JsonKey("split_id")
    private String icon;
    @JsonKey("split_content")
    private String position;
    @JsonKey("msg_id")
    private String name;
    /**
     * Set only from the split_index key; the class declares no setter for it.
     */
    @JsonKey("split_index")
    private int splitIndex;

    public final String getMsgId() {
        return this.name;
    }

    public final String getSplitId() {
        return this.icon;
    }

    public final String getSplitContent() {
        return this.position;
    }

    public final int getSplitIndex() {
        return this.splitIndex;
    }

    public final int getSplitCount() {
        return this.splitCount;
    }

    /**
     * Returns the value read from the msg_type key, held in the id field.
     */
    public final int setLevel() {
        return this.id;
    }
}
