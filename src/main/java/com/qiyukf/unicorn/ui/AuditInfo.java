/*
 * Attachment tagged with type 87 that exposes one audit result code, bound to the auditResult JSON
 * key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 87)
public class AuditInfo extends CustomAttachment {

  @JsonKey(name = "auditResult")
  private int auditResult;

  public final int getAuditResult() {
    return auditResult;
  }
}
