package com.qiyukf.uikit.session.emoji;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonKey;

/**
 * A sticker sent into the conversation: its package and its name. It reads as the custom emoji
 * tag "[:name]".
 */
public class StickerAttachment extends CustomAttachment {
    @JsonKey("category")
    private String category;
    @JsonKey("name")
    private String name;

    public static StickerAttachment create(String name, String category) {
        StickerAttachment attachment = new StickerAttachment();
        attachment.name = name;
        attachment.category = category;
        return attachment;
    }

    @Override
    public String getContent() {
        return "[:" + name + "]";
    }
}
