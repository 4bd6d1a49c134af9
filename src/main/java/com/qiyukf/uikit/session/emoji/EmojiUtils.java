package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the emoji tags of a text as their images; the text itself stays as it was.
 */
public final class EmojiUtils {
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** The text with each known emoji tag drawn as its image, scaled to size px when one is given. */
    public static SpannableString parseEmoji(Context context, String text, Integer size) {
        SpannableString result = new SpannableString(text != null ? text : "");
        Matcher matcher = TAG.matcher(result);
        while (matcher.find()) {
            int index = EmojiManager.indexOf(matcher.group());
            if (index >= 0) {
                Drawable drawable = EmojiManager.getEmojiDrawable(context, index);
                if (size != null) {
                    drawable.setBounds(0, 0, size, size);
                }
                result.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    /** Draws the emoji tags that the inserted text (count chars from start) holds. */
    public static void replaceEmojis(Context context, Editable text, int start, int count) {
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            int index = EmojiManager.indexOf(matcher.group());
            if (index >= 0 && matcher.end() > start && matcher.start() < start + count) {
                text.setSpan(new ImageSpan(EmojiManager.getEmojiDrawable(context, index)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
