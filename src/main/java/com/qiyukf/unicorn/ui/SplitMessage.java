/*
 * Describes one piece of content that was split across several messages: split_id groups the
 * pieces, split_count holds their total and split_index this piece's position. All four fields are
 * written through setters, and no getters exist here.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

//自定义消息体
@JsonField(value = 406)
public final class SplitMessage extends CustomAttachment {
    @JsonKey(value = "split_content")
    private String content;

    @JsonKey(value = "split_id")
    private String id;

    @JsonKey(value = "split_count")
    private int count;   //切分消息的总数

    @JsonKey(value = "split_index")
    private int index;   //当前是第几个

    public SplitMessage() {
    }


    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as given, with no bounds check against count.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
