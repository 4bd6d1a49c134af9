/*
 * Turns a JSON message string into a typed attachment object by reading its integer "cmd" field
 * and instantiating the attachment class registered for that number. The single shared instance
 * fills its lookup table once, in the constructor, from the JsonField annotation on each listed
 * class, and later calls only read that table. parse hands off to parseContent, which parses the
 * text, picks the class, creates it through its no-argument constructor and lets the attachment
 * fill itself with fromJson. Any failure along the way yields null rather than an exception.
 */
package com.qiyukf.unicorn.ui;

import android.util.SparseArray;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.imagepicker.model.OrderCardAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.evaluation.card.FocusEvent;
import com.qiyukf.unicorn.evaluation.card.ListHolder;
import com.qiyukf.unicorn.evaluation.card.AudioConfig;
import com.qiyukf.unicorn.evaluation.card.ChatMessage3;
import com.qiyukf.unicorn.ui.ChatSessionInfo;
import com.qiyukf.unicorn.ui.ConvertingCallback;
import com.qiyukf.unicorn.ui.StaffCardAttachment;
import com.qiyukf.unicorn.base.message.EntryConfig;
import com.qiyukf.unicorn.base.message.BaseCallback;
import com.qiyukf.unicorn.ui.EvaluationMessage;
import com.qiyukf.unicorn.ui.EvaluationTip;
import com.qiyukf.unicorn.ui.Form;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.QuoteMessage;
import com.qiyukf.unicorn.evaluation.card.ResultInfo;
import com.qiyukf.unicorn.ui.SessionClientInfo;
import com.qiyukf.unicorn.ui.SessionOrigin;
import com.qiyukf.unicorn.ui.SourceInfo;
import com.qiyukf.unicorn.ui.TemplateMessageRequest;
import com.qiyukf.unicorn.evaluation.card.ApiResult;
import com.qiyukf.unicorn.ui.AudioUtils;
import com.qiyukf.unicorn.ui.BaseNode;
import com.qiyukf.unicorn.ui.CacheStore;
import com.qiyukf.unicorn.ui.CardAction;
import com.qiyukf.unicorn.ui.CardConfig;
import com.qiyukf.unicorn.ui.ClientOptions;
import com.qiyukf.unicorn.ui.ConnectStatus;
import com.qiyukf.unicorn.evaluation.card.DefaultMessage;
import com.qiyukf.unicorn.ui.EvaluationAck;
import com.qiyukf.unicorn.ui.Matcher;
import com.qiyukf.unicorn.ui.Node;
import com.qiyukf.unicorn.ui.OrderTabPage;
import com.qiyukf.unicorn.ui.Payload;
import com.qiyukf.unicorn.ui.QuoteMessage2;
import com.qiyukf.unicorn.ui.RobotAnswerAttachment;
import com.qiyukf.unicorn.evaluation.card.Session;
import com.qiyukf.unicorn.evaluation.card.SessionInfo;
import com.qiyukf.unicorn.ui.SessionMessage;
import com.qiyukf.unicorn.ui.SessionMessageInfo;
import com.qiyukf.unicorn.ui.SessionMsgKey;
import com.qiyukf.unicorn.ui.SessionStatusMessage;
import com.qiyukf.unicorn.ui.SplitMessage2;
import com.qiyukf.unicorn.ui.StaffMessage;
import com.qiyukf.unicorn.ui.StatsPageLoader;
import com.qiyukf.unicorn.ui.UserContactRequest;
import org.json.JSONObject;

import im.sdk.common.log.impl.Logger;
import im.sdk.lib.api.msg.attachment.AttachmentType;
import app.im.session.model.attachment.base.BaseAttachment;
import im.sdk.lib.util.JsonUtil;

public final class NotificationParser implements AttachmentType {
   /**
    * Created lazily by getInstance; the constructor is private, so that method is the only way to
    * obtain a parser.
    */
   private static NotificationParser instance;
   // attachment classes keyed by the command id declared in their JsonField annotation
   private final SparseArray<Class<? extends BaseAttachment>> typeMap = new SparseArray<>();

   /**
    * Reads the command id from the class's JsonField annotation, and skips classes without one, so
    * they can never be produced. SparseArray.put replaces an existing entry, so if two classes
    * declare the same id, the one registered later wins. This makes the order of registerType
    * calls in the constructor significant.
    */
   private void registerType(Class<? extends BaseAttachment> clazz) {
      JsonField jsonField = clazz.getAnnotation(JsonField.class);
      if (jsonField != null) {
         this.typeMap.put(jsonField.value(), clazz);
      }

   }

   /**
    * Returns the shared parser, building it and its whole type table on the first call.
    */
   public static NotificationParser getInstance() {
      if (instance == null) {
         instance = new NotificationParser();
      }

      return instance;
   }

   /**
    * Each call adds at most one id-to-class entry. A new attachment type must be listed here and
    * carry a JsonField annotation, otherwise parseContent returns null for its command.
    */
   private NotificationParser() {
      this.registerType(EntryConfig.class);
      this.registerType(StaffCardAttachment.class);
      this.registerType(BaseNode.class);
      this.registerType(RobotAnswerAttachment.class);
      this.registerType(Session.class);
      this.registerType(SessionInfo.class);
      this.registerType(BaseCallback.class);
      this.registerType(ApiResult.class);
      this.registerType(OrderCardAttachment.class);
      this.registerType(QuestionListResult.class);
      this.registerType(ClientOptions.class);
      this.registerType(ResultInfo.class);
      this.registerType(com.qiyukf.unicorn.ui.ApiResult.class);
      this.registerType(SessionStatusMessage.class);
      this.registerType(ConnectStatus.class);
      this.registerType(AudioConfig.class);
      this.registerType(StatsPageLoader.class);
      this.registerType(com.qiyukf.unicorn.ui.CustomAttachment.class);
      this.registerType(Matcher.class);
      this.registerType(com.qiyukf.unicorn.evaluation.card.AudioConfig.class);
      this.registerType(com.qiyukf.unicorn.evaluation.card.AttachmentType.class);
      this.registerType(SplitMessage2.class);
      this.registerType(SessionMessageInfo.class);
      this.registerType(CacheStore.class);
      this.registerType(Payload.class);
      this.registerType(EvaluationAck.class);
      this.registerType(SessionClientInfo.class);
      this.registerType(CardConfig.class);
      this.registerType(TemplateMessageRequest.class);
      this.registerType(ListHolder.class);
      this.registerType(AudioUtils.class);
      this.registerType(FocusEvent.class);
      this.registerType(EvaluationMessage.class);
      this.registerType(Form.class);
      this.registerType(SourceInfo.class);
      this.registerType(SessionOrigin.class);
      this.registerType(com.qiyukf.unicorn.ui.StatsPageLoader.class);
      this.registerType(ChatMessage3.class);
      this.registerType(com.qiyukf.unicorn.ui.ConnectStatus.class);
      this.registerType(QuoteMessage2.class);
      this.registerType(QuoteMessage.class);
      this.registerType(OrderTabPage.class);
      this.registerType(ConvertingCallback.class);
      this.registerType(DefaultMessage.class);
      this.registerType(CardMessage.class);
      this.registerType(SessionMsgKey.class);
      this.registerType(CardAction.class);
      this.registerType(com.qiyukf.unicorn.ui.Payload.class);
      this.registerType(SessionMessage.class);
      this.registerType(EvaluationTip.class);
      this.registerType(StaffMessage.class);
      this.registerType(UserContactRequest.class);
      this.registerType(Node.class);
      this.registerType(com.qiyukf.unicorn.ui.SessionMsgKey.class);
      this.registerType(ChatSessionInfo.class);
      this.registerType(WorkSheetInfo.class);
      this.registerType(WorksheetAttachment.class);
      this.registerType(com.qiyukf.unicorn.ui.FocusEvent.class);
   }

   // Builds the attachment registered for the "cmd" value; bot templates and valid order cards go to their own parsers
   public BaseAttachment parseContent(String content) {
      try {
         // A null result ends parsing with null before any type lookup happens.
         JSONObject json = JsonUtil.parseObject(content);
         if (json == null) {
            return null;
         }

         // The "cmd" number is the only key used to choose a class. For example, if a class is
         // annotated with value 5, content such as {"cmd":5,...} selects that class.
         int type = JsonUtil.getInt(json, "cmd");
         // SparseArray.get returns null for an unregistered id, which skips creation and falls
         // through to the final return null.
         Class<? extends BaseAttachment> clazz = this.typeMap.get(type);
         if (clazz != null) {
            // newInstance needs an accessible no-argument constructor. A missing constructor, or a
            // registered class that is not a CustomAttachment, throws here and is caught below.
            // Each call creates a fresh object, so attachments are not shared between messages.
            BaseAttachment attachment = (CustomAttachment)clazz.newInstance();
            // fromJson receives the whole object, including the "cmd" field, and fills the
            // attachment's own fields from it.
            attachment.fromJson(json);
            return attachment;
         }
      } catch (Exception e) {
         // Errors are logged under this tag and then swallowed, so callers only ever see a null
         // result.
         Logger.e("YsfNotificationParser", "parse is exception", e);
      }

      return null;
   }

   /**
    * Interface entry point that forwards to parseContent, so both methods return the same
    * attachment or null for the same content.
    */
   @Override
   public im.sdk.lib.api.msg.attachment.ApiResult parse(String content) {
      return this.parseContent(content);
   }
}
