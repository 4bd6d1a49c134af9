/*
 * Attachment tagged with type 41 that exposes a single result code, read from the result JSON key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 41)
public class StatsPageLoader extends CustomAttachment {

  @JsonKey(name = "result")
  private int result;

  public final int getResult() {
    return result;
  }
}
