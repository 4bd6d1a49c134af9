/*
 * Wraps an HTML content string, tagged 65, which setLevel can build as a single img tag. getName
 * and getContent both pass the stored HTML through ContentFormatter.format, and getContent also
 * turns each newline into a space.
 */
package com.qiyukf.unicorn.ui;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;
import com.qiyukf.unicorn.files.ContentFormatter;

/**
 * 以 HTML 保存内容的消息，可由图片地址和标题生成 img 标签
 */
@JsonField(value = 65)
public class RichTextAttachment extends CustomAttachment implements NameProvider {

    /**
     * HTML body from key content, set by setId and returned unchanged by setIntroduce().
     */
    @JsonKey("content")
    private String id;

    public final String setIntroduce() {
        return this.id;
    }

    /**
     * Both values are HTML-encoded so a quote cannot close the attribute, e.g. title a"b becomes
     * a&quot;b.
     */
    public static RichTextAttachment setLevel(String src, String title) {
        // For src null and title x<y the result is <img src="null" title="x&lt;y">.
        String html = "<img src=\"" + attributeValue(src) + "\" title=\"" + attributeValue(title) + "\">";

        RichTextAttachment attachment = new RichTextAttachment();
        attachment.setId(html);

        return attachment;
    }
    /**
     * Reports every instance as valid whatever its content, including a null id.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public final String getName(Context context) {
        return ContentFormatter.format(id);
    }

    @Override
    public String getContent() {
        return ContentFormatter.format(id).replace("\n", " ");
    }

    public final void setId(String id) {
        this.id = id;
    }

    private static String attributeValue(String value) {
        // A null argument becomes the text null, the same as plain string concatenation would
        // give.
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }
}
