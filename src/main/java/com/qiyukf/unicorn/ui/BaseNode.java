/*
 * Attachment tagged with type 6 that holds a session's message text, its rich variant, invitation
 * text, session id, evaluation settings and close reason, each bound to a JSON key. Callers read
 * these through getters. The only state that changes after parsing is the click-rerequest flag:
 * markClickRerequest sets it, and buildJson writes it back so it persists when the attachment is
 * serialized again.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;

import im.sdk.lib.util.JsonUtil;

import org.json.JSONObject;

@JsonField(value = 6)
public class BaseNode extends CustomAttachment {
  /**
   * message
   */
  @JsonKey(name = "message")
  private String message;
  /**
   * richmessage
   */
  @JsonKey(name = "richmessage")
  private String richMessage;
  /**
   * messageInvite
   */
  @JsonKey(name = "messageInvite")
  private String messageInvite;
  /**
   * sessionid
   */
  @JsonKey(name = "sessionid")
  private long sessionId;
  /**
   * evaluation_auto_popup
   */
  @JsonKey(name = "evaluation_auto_popup")
  private int evaluationAutoPopup;
  /**
   * evaluate
   */
  @JsonKey(name = "evaluate")
  private int evaluate;
  /**
   * isclickrerequest
   */
  @JsonKey(name = "isclickrerequest")
  private boolean clickRerequest = false;
  /**
   * Compared against 5 by isCloseReasonFive; getCloseReason returns the raw value.
   */
  @JsonKey(name = "close_reason")
  private int closeReason;
  public boolean isVisible() {
    return true;
  }

  @Override
  public String getContent() {
    return message;
  }

  public final boolean isClickRerequest() {
    return clickRerequest;
  }

  public final String getMessage() {
    return message;
  }

  /**
   * Falls back to the plain message when the rich message is null or empty.
   */
  public final String getDisplayMessage()
  {
    return TextUtils.isEmpty(richMessage) ? message : richMessage;
  }

  public final String getMessageInvite() {
    return messageInvite;
  }

  public final int getEvaluate() {
    return evaluate;
  }

  /**
   * Only the exact value 1 means enabled; 0, 2 or any other number gives false.
   */
  public final boolean isEvaluationAutoPopup() {
    return evaluationAutoPopup == 1;
  }

  public final void markClickRerequest() {
    clickRerequest = true;
  }

  public final boolean isCloseReasonFive() {
    return closeReason == 5;
  }

  @Override
  protected JSONObject buildJson(boolean send) {
    // The flag is added to the JSON built by the parent, so the fields written there are kept
    // alongside it.
    JSONObject json = super.buildJson(send);
    JsonUtil.put(json, "isclickrerequest", clickRerequest);
    return json;
  }

  public final int getCloseReason() {
    return closeReason;
  }

  public final long getSessionId() {
    return sessionId;
  }
}
