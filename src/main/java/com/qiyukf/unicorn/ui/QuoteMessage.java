/*
 * Holds a message that quotes an earlier one. It keeps its own text in content, a numeric msgType,
 * and the quoted item as a nested Quote with a type string and content, all bound from JSON keys
 * and read through getters.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.content.Context;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;

@JsonField(value = 11069)
public class QuoteMessage extends CustomAttachment implements NameProvider {
   @JsonKey("quoteMessage")
   private Quote quoteMessage;
   @JsonKey("msgType")
   private int msgType;
   @JsonKey("content")
   private String content;

   /**
    * The display name is the message text itself, so it always matches getText.
    */
   @Override
   public final String getName(Context context) {
      return this.content;
   }

   public final int getMsgType() {
      return this.msgType;
   }

   public final Quote getQuoteMessage() {
      return this.quoteMessage;
   }

   public final String getText() {
      return this.content;
   }

   /**
    * Carries only the quoted item's type and text, not the full earlier message.
    */
   public static final class Quote implements AttachmentItem {
      @JsonKey("type")
      private String type;
      @JsonKey("content")
      private String content;

      public final String getType() {
         return this.type;
      }

      public final String getContent() {
         return this.content;
      }
   }
}
