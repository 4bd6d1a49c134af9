package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AttachmentType;

import app.CollectionUtils.FileUtils.mapping.annotation.field.JsonField;

/**
 * Attachment type 41 holds only the integer "result".
 */
@AttachmentType(type = 41)
public class StatsPageLoader extends CustomAttachment {

  @JsonField(name = "result")
  private int result;

  public final int getResult() {
    return result;
  }
}
