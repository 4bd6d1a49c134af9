package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AttachmentType;

import app.CollectionUtils.FileUtils.mapping.annotation.field.JsonField;

/**
 * Attachment type 87; auditResult stays 0 unless "auditResult" is mapped in.
 */
@AttachmentType(type = 87)
public class AuditInfo extends CustomAttachment {

  @JsonField(name = "auditResult")
  private int auditResult;

  public final int getAuditResult() {
    return auditResult;
  }
}
