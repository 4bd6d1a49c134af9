/*
 * Carries the audit outcome for one message: a session id, the client message id, an audit code
 * and flagged words. msgId is derived from msgIdClient during parsing.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonField(value = 42)
public class SessionMessageInfo extends CustomAttachment {
   @JsonKey("sessionId")
   private long sessionId;
   @JsonKey("msgIdClient")
   private String msgIdClient;
   @JsonKey("auditResult")
   private int auditResult;
   private String msgId;
   @JsonKey("trashWords")
   private transient JSONArray trashWords;

   public final int getAuditResult() {
      return this.auditResult;
   }

   public final String getMsgId() {
      return this.msgId;
   }

   @Override
   protected void parseJson(JSONObject json) {
      // Without a '#', indexOf gives -1, so the whole string is kept. A null msgIdClient throws,
      // the exception is swallowed, and msgId stays null.
      try {
         // the message id is the part after the first '#'
         this.msgId = this.msgIdClient.substring(this.msgIdClient.indexOf(35) + 1);
      } catch (Exception e) {
      }

   }

   public final JSONArray getTrashWords() {
      return this.trashWords;
   }

   /**
    * Valid only with a positive session id and a non-empty derived msgId.
    */
   public final boolean isValid() {
      return this.sessionId > 0L && !TextUtils.isEmpty(this.msgId);
   }
}
