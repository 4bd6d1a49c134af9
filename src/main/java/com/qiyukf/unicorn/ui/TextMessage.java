package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

/**
 * Nothing here explains the number given to AbortableCallback.
 */
@JsonField(value = 89758)
public class TextMessage extends CustomAttachment {
   @JsonKey("content")
   private String content;
   @JsonKey("status")
   private boolean status;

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

   /**
    * Returns the same field as getContent.
    */
   public final String getText() {
      return this.content;
   }

   /**
    * Always false, so this attachment is never offered for revoke.
    */
   @Override
   public boolean isRevokeable() {
      return false;
   }
}
