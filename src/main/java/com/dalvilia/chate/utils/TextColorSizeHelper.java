package com.dalvilia.chate.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

/**
 * Styles given pieces of a text: size, colour, click, bold and underline.
 */
public final class TextColorSizeHelper {

    public static CharSequence getTextSpan(Context context, String text, List<SpanInfo> spans) {
        SpannableString spannable = new SpannableString(text);
        for (SpanInfo info : spans) {
            int start = text.indexOf(info.text);
            if (info.text.isEmpty() || start < 0) {
                continue;
            }
            int end = start + info.text.length();
            spannable.setSpan(new AbsoluteSizeSpan(info.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (info.clickSpan != null) {
                spannable.setSpan(info.clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (info.underline) {
                spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static class SpanInfo {
        final String text;
        final int size;
        final int color;
        final ClickableSpan clickSpan;
        final boolean bold;
        final boolean underline;

        public SpanInfo(String text, int size, int color, ClickableSpan clickSpan, boolean bold, boolean underline) {
            this.text = text;
            this.size = size;
            this.color = color;
            this.clickSpan = clickSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }
}
