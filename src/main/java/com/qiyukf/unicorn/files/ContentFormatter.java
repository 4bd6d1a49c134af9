package com.qiyukf.unicorn.files;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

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

    /**
     * Shows the rich text in the view with its links, wrapped to the given width (the message's
     * url is not shown).
     */
    public static void setContent(TextView view, String html, int width, String url) {
        view.setMaxWidth(width);
        view.setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
