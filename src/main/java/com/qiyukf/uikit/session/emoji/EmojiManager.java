package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The emoji the input offers and the text shows: each is a tag written into the text ("[smile]")
 * and drawn as a round mark of its own colour. A custom emoji is written "[:name]".
 */
public final class EmojiManager {
    private static final String[] TAGS = {"[smile]", "[laugh]", "[wink]", "[sad]", "[cry]", "[angry]",
            "[surprised]", "[thinking]", "[thumbs_up]", "[thumbs_down]", "[clap]", "[heart]", "[ok]", "[thanks]"};
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFFFFEB3B, 0xFF2196F3, 0xFF03A9F4, 0xFFF44336,
            0xFF9C27B0, 0xFF795548, 0xFF4CAF50, 0xFF607D8B, 0xFF8BC34A, 0xFFE91E63, 0xFF009688, 0xFF3F51B5};

    public static int getEmojiCount() {
        return TAGS.length;
    }

    public static String getEmojiTag(int index) {
        return TAGS[index];
    }

    /** The index of the emoji written as this tag, -1 for none. */
    public static int indexOf(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    public static Drawable getEmojiDrawable(Context context, int index) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(COLORS[index % COLORS.length]);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setSize(size, size);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public static boolean isCustomEmoji(String text) {
        return text != null && text.startsWith("[:") && text.endsWith("]") && text.length() > 3;
    }
}
