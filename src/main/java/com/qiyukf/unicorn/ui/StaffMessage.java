/*
 * Attachment tagged with type 28 that pairs a client message id with a withdrawal message. The id
 * is read-only, while the withdrawal text can be replaced through its setter.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 28)
public class StaffMessage extends CustomAttachment {
  @JsonKey(name = "msgidClient")
  private String msgIdClient;

  @JsonKey(name = "withdrawalmsg")
  private String withdrawalMsg;

  public final void setWithdrawalMsg(String withdrawalMsg) {
    this.withdrawalMsg = withdrawalMsg;
  }

  public final String getMsgIdClient() {
    return msgIdClient;
  }

  public final String getWithdrawalMsg() {
    return withdrawalMsg;
  }
}
