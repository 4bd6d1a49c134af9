package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.evaluation.AttachmentTypes;
import com.qiyukf.unicorn.ui.CustomAttachment;

@AttachmentTypes.AbortableCallback(enabled = false, value = 405)
public class SplitMessage2 extends CustomAttachment {
    @sdk.im.base.model.json.annotation.JsonKey("split_count")
    private int splitCount;
    @sdk.im.base.model.json.annotation.JsonKey("msg_type")
    private int id;
    @sdk.im.base.model.json.annotation.JsonKey("split_id")
    private String icon;
    @sdk.im.base.model.json.annotation.JsonKey("split_content")
    private String position;
    @sdk.im.base.model.json.annotation.JsonKey("msg_id")
    private String name;
    @sdk.im.base.model.json.annotation.JsonKey("split_index")
    private int splitIndex;

    public final String getMsgId() {
        return this.name;
    }

    /**
     * split_id is stored in the field icon and split_content in position, so go by JSON keys, not
     * field names.
     */
    public final String getSplitId() {
        return this.icon;
    }

    public final String getSplitContent() {
        return this.position;
    }

    /**
     * splitIndex and splitCount are read straight from JSON, and nothing here checks the index
     * against the count.
     */
    public final int getSplitIndex() {
        return this.splitIndex;
    }

    public final int getSplitCount() {
        return this.splitCount;
    }

    /**
     * Returns the msg_type value; this getter only reads and changes no state.
     */
    public final int setLevel() {
        return this.id;
    }
}
