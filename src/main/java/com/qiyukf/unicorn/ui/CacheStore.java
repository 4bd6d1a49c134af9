/*
 * Attachment tagged with type 43 whose displayed text depends on its type field. For type 1, the
 * stored content is JSON and only its inner content entry is shown, formatted and flattened to one
 * line. For any other type, the raw string is returned.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.files.ContentFormatter;

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 43)
public class CacheStore extends CustomAttachment {
  @JsonKey(name = "type")
  private int type;
  /**
   * content
   */
  @JsonKey(name = "content")
  private String content;

  @Override
  public String getContent() {
    // Null or empty content is returned unchanged, so no JSON parsing is attempted on it.
    if (TextUtils.isEmpty(content)) {
      return content;
    }

    // type 1: content is JSON, its "content" entry is shown on one line
    if (type == 1) {
      String title = null;
      if (!TextUtils.isEmpty(content)) {
        title = JsonUtil.getString(JsonUtil.parse(content), "content");
        // A missing or empty entry becomes "", so the formatter never gets null.
        if (TextUtils.isEmpty(title)) {
          title = "";
        }
      }
      return ContentFormatter.format(title).replace("\n", " ");
    } else {
      return content;
    }
  }
}
