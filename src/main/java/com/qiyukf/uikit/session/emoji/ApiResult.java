package com.qiyukf.uikit.session.emoji;

import com.qiyukf.unicorn.chattheme.StickerPanel;

import java.util.List;

/**
 * What the emoji picker tells the input panel: a chosen emoji (its tag, or "/DEL" for the delete
 * cell), a chosen sticker, and the sticker packages it loaded for the conversation.
 */
public interface ApiResult {
    void onEmojiSelected(String key);

    void onCustomTextSent(String category, String name);

    boolean hasEmojis();

    void onItemsUpdated(List<StickerPanel> items);

    void onDestroy();
}
