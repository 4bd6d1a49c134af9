package com.qiyukf.unicorn.chattheme;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker package the input panel offers beside the emoji: its name and its stickers, each a
 * name and the address of its image.
 */
public class StickerPanel {
    public String name;
    public final List<StickerItem> items = new ArrayList<>();

    public static class StickerItem {
        private final String name;
        private final String icon;

        public StickerItem(String name, String icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
