package com.qiyukf.unicorn.files;

import android.text.Html;
import android.text.TextUtils;

/**
 * Turns the rich text (HTML) the server sends into the plain text a summary shows.
 */
public final class ContentFormatter {

    public static String format(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
