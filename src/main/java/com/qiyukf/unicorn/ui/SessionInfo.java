package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AttachmentType;

import app.CollectionUtils.FileUtils.mapping.annotation.field.JsonField;

/**
 * 会话id
 **/
@AttachmentType(type = 59)
public class SessionInfo extends CustomAttachment {
  /**
   * sessionid
   */
  @JsonField(name = "sessionid")
  private long sessionId;

  /**
   * Stays 0 unless a value is mapped in from the "sessionid" key.
   */
  public final long getSessionId() {
    return sessionId;
  }
}
