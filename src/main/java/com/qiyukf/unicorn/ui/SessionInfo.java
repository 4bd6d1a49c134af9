/*
 * Attachment tagged with type 59 that carries only a session id, bound to the sessionid JSON key
 * and exposed read-only.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


/**
 * 会话id
 **/
@JsonField(value = 59)
public class SessionInfo extends CustomAttachment {
  /**
   * sessionid
   */
  @JsonKey(name = "sessionid")
  private long sessionId;

  public final long getSessionId() {
    return sessionId;
  }
}
