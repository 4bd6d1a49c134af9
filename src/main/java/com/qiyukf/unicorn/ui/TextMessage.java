/*
 * Holds message text, a boolean status and a session id stored under the JSON key sessionid, with
 * a setter for each field.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 24)
public class TextMessage extends CustomAttachment {
   @JsonKey("content")
   private String content;
   @JsonKey("status")
   private boolean status;
   @JsonKey("sessionid")
   private long id;

   /**
    * Writes content, the same field that setContent, getContent and getText use.
    */
   public final void setIntroduce(String name) {
      this.content = name;
   }

   /**
    * Stores the value as the session id serialized under sessionid.
    */
   public final void setLevel(long id) {
      this.id = id;
   }

   @Override
   public String getContent() {
      return this.content;
   }

   public final boolean isStatus() {
      return this.status;
   }

   public final void setContent(String content) {
      this.content = content;
   }

   public final void setStatus(boolean status) {
      this.status = status;
   }

   public final String getText() {
      return this.content;
   }

   /**
    * Returns false for every instance of this type.
    */
   public boolean isRevokeable() {
      return false;
   }
}
