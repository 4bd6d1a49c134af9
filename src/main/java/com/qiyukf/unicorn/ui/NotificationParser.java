package com.qiyukf.unicorn.ui;

import android.util.SparseArray;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.imagepicker.model.OrderCardAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.TemplateParserRegistry;
import com.qiyukf.unicorn.ui.bot.template.FocusEvent;
import com.qiyukf.unicorn.ui.bot.template.ListHolder;
import com.qiyukf.unicorn.ui.card.AudioConfig;
import com.qiyukf.unicorn.ui.card.BaseCallback;
import com.qiyukf.unicorn.ui.card.CardChatMessage;
import com.qiyukf.unicorn.ui.card.CardEntryConfig;
import com.qiyukf.unicorn.ui.card.CardQuestionListResult;
import com.qiyukf.unicorn.ui.card.ChatMessage2;
import com.qiyukf.unicorn.ui.card.ChatMessage3;
import com.qiyukf.unicorn.ui.ChatSessionInfo;
import com.qiyukf.unicorn.ui.card.ConvertingCallback;
import com.qiyukf.unicorn.ui.card.Cursor2;
import com.qiyukf.unicorn.ui.card.EntryConfig;
import com.qiyukf.unicorn.ui.EvaluationMessage;
import com.qiyukf.unicorn.ui.EvaluationTip;
import com.qiyukf.unicorn.ui.FlowFormInfo;
import com.qiyukf.unicorn.ui.Form;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.QuoteMessage;
import com.qiyukf.unicorn.ui.card.ResultInfo;
import com.qiyukf.unicorn.ui.SessionCapability;
import com.qiyukf.unicorn.ui.SessionClientInfo;
import com.qiyukf.unicorn.ui.SessionOrigin;
import com.qiyukf.unicorn.ui.SourceInfo;
import com.qiyukf.unicorn.ui.TemplateMessageRequest;
import com.qiyukf.unicorn.ui.card.VoteMessage;
import com.qiyukf.unicorn.ui.message.AckRequest;
import com.qiyukf.unicorn.ui.message.ApiResult;
import com.qiyukf.unicorn.ui.message.AudioUtils;
import com.qiyukf.unicorn.ui.AuthSession;
import com.qiyukf.unicorn.ui.message.AvatarCache;
import com.qiyukf.unicorn.ui.message.BaseNode;
import com.qiyukf.unicorn.ui.message.BaseTask;
import com.qiyukf.unicorn.ui.message.CacheStore;
import com.qiyukf.unicorn.ui.CardAction;
import com.qiyukf.unicorn.ui.CardConfig;
import com.qiyukf.unicorn.ui.message.CardEvaluationAttachment;
import com.qiyukf.unicorn.ui.message.CardFlowFormInfo;
import com.qiyukf.unicorn.ui.message.CardListHolder;
import com.qiyukf.unicorn.ui.CardMessage;
import com.qiyukf.unicorn.ui.message.CardResultInfo;
import com.qiyukf.unicorn.ui.message.CardRobotAnswerAttachment;
import com.qiyukf.unicorn.ui.message.ChatMessage;
import com.qiyukf.unicorn.ui.message.ChatNotice;
import com.qiyukf.unicorn.ui.message.ClientOptions;
import com.qiyukf.unicorn.ui.message.CommandAttachment;
import com.qiyukf.unicorn.ui.message.ConnectStatus;
import com.qiyukf.unicorn.ui.message.DefaultMessage;
import com.qiyukf.unicorn.ui.EvaluationAck;
import com.qiyukf.unicorn.ui.FormDetail;
import com.qiyukf.unicorn.ui.message.LinkMessage;
import com.qiyukf.unicorn.ui.message.LocationMessage;
import com.qiyukf.unicorn.ui.message.MatchConfig;
import com.qiyukf.unicorn.ui.message.Matcher;
import com.qiyukf.unicorn.ui.message.Node;
import com.qiyukf.unicorn.ui.OrderTabPage;
import com.qiyukf.unicorn.ui.message.Payload;
import com.qiyukf.unicorn.ui.message.QuoteMessage2;
import com.qiyukf.unicorn.ui.message.ResponseInfo;
import com.qiyukf.unicorn.ui.RobotAnswerAttachment;
import com.qiyukf.unicorn.ui.message.Session;
import com.qiyukf.unicorn.ui.SessionConfig;
import com.qiyukf.unicorn.ui.message.SessionInfo;
import com.qiyukf.unicorn.ui.SessionMessage;
import com.qiyukf.unicorn.ui.SessionMessageInfo;
import com.qiyukf.unicorn.ui.SessionMsgKey;
import com.qiyukf.unicorn.ui.SessionStatusMessage;
import com.qiyukf.unicorn.ui.message.Settings2;
import com.qiyukf.unicorn.ui.SplitMessage2;
import com.qiyukf.unicorn.ui.StaffMessage;
import com.qiyukf.unicorn.ui.message.StatsPageLoader;
import com.qiyukf.unicorn.ui.UserContactRequest;
import org.json.JSONObject;

import im.sdk.common.log.impl.Logger;
import im.sdk.lib.api.msg.attachment.AttachmentType;
import im.sdk.lib.impl.session.attachment.AbortableCallback;
import im.sdk.lib.util.JsonUtil;

/**
 * Singleton that turns a notification's JSON into the attachment class registered for its "cmd"
 * value.
 */
public final class NotificationParser implements AttachmentType {
   /**
    * Created on the first getInstance call and reused after that.
    */
   private static NotificationParser instance;
   // attachment classes keyed by the command id declared in their JsonField annotation
   private final SparseArray<Class<? extends AbortableCallback>> typeMap = new SparseArray<>();

   /**
    * A class without a JsonField annotation is skipped and can never be produced by parseContent.
    */
   private void registerType(Class<? extends AbortableCallback> clazz) {
      JsonField jsonField = clazz.getAnnotation(JsonField.class);
      if (jsonField != null) {
         // SparseArray.put replaces an existing entry, so if two classes declare the same id, the
         // one registered later wins.
         this.typeMap.put(jsonField.value(), clazz);
      }

   }

   public static NotificationParser getInstance() {
      if (instance == null) {
         instance = new NotificationParser();
      }

      return instance;
   }

   /**
    * Registration order matters only for duplicate ids, where the later call takes the slot. Any
    * class added here needs a JsonField annotation and a no-argument constructor that newInstance
    * can call.
    */
   private NotificationParser() {
      this.registerType(com.qiyukf.unicorn.ui.message.AbortableCallback.class);
      this.registerType(EntryConfig.class);
      this.registerType(Cursor2.class);
      this.registerType(BaseNode.class);
      this.registerType(SessionInfo.class);
      this.registerType(BaseCallback.class);
      this.registerType(RobotAnswerAttachment.class);
      this.registerType(CardRobotAnswerAttachment.class);
      this.registerType(Session.class);
      this.registerType(ApiResult.class);
      this.registerType(QuestionListResult.class);
      this.registerType(ClientOptions.class);
      this.registerType(Settings2.class);
      this.registerType(ResultInfo.class);
      this.registerType(com.qiyukf.unicorn.ui.card.ApiResult.class);
      this.registerType(OrderCardAttachment.class);
      this.registerType(SessionStatusMessage.class);
      this.registerType(ConnectStatus.class);
      this.registerType(AudioConfig.class);
      this.registerType(StatsPageLoader.class);
      this.registerType(com.qiyukf.unicorn.ui.CustomAttachment.class);
      this.registerType(Matcher.class);
      this.registerType(com.qiyukf.unicorn.ui.message.AudioConfig.class);
      this.registerType(com.qiyukf.unicorn.ui.card.AttachmentType.class);
      this.registerType(MatchConfig.class);
      this.registerType(SplitMessage2.class);
      this.registerType(SessionMessageInfo.class);
      this.registerType(CacheStore.class);
      this.registerType(Payload.class);
      this.registerType(EvaluationAck.class);
      this.registerType(ChatMessage.class);
      this.registerType(SessionClientInfo.class);
      this.registerType(CardConfig.class);
      this.registerType(ChatMessage2.class);
      this.registerType(TemplateMessageRequest.class);
      this.registerType(ListHolder.class);
      this.registerType(AudioUtils.class);
      this.registerType(FlowFormInfo.class);
      this.registerType(ResponseInfo.class);
      this.registerType(FocusEvent.class);
      this.registerType(AckRequest.class);
      this.registerType(EvaluationMessage.class);
      this.registerType(BaseTask.class);
      this.registerType(Form.class);
      this.registerType(AvatarCache.class);
      this.registerType(SourceInfo.class);
      this.registerType(CardFlowFormInfo.class);
      this.registerType(SessionOrigin.class);
      this.registerType(CardResultInfo.class);
      this.registerType(CardListHolder.class);
      this.registerType(LinkMessage.class);
      this.registerType(CardEvaluationAttachment.class);
      this.registerType(com.qiyukf.unicorn.ui.card.StatsPageLoader.class);
      this.registerType(ChatMessage3.class);
      this.registerType(com.qiyukf.unicorn.ui.card.ConnectStatus.class);
      this.registerType(QuoteMessage2.class);
      this.registerType(QuoteMessage.class);
      this.registerType(OrderTabPage.class);
      this.registerType(ConvertingCallback.class);
      this.registerType(DefaultMessage.class);
      this.registerType(CardMessage.class);
      this.registerType(SessionMsgKey.class);
      this.registerType(CardAction.class);
      this.registerType(com.qiyukf.unicorn.BaseTask.AvatarCache.class);
      this.registerType(com.qiyukf.unicorn.BaseTask.BaseNode.class);
      this.registerType(com.qiyukf.unicorn.ui.bot.ApiResult.class);
      this.registerType(com.qiyukf.unicorn.ui.bot.AckRequest.class);
      this.registerType(com.qiyukf.unicorn.ui.card.Payload.class);
      this.registerType(com.qiyukf.unicorn.ui.card.AbortableCallback.class);
      this.registerType(CardQuestionListResult.class);
      this.registerType(SessionConfig.class);
      this.registerType(AuthSession.class);
      this.registerType(ChatNotice.class);
      this.registerType(CardChatMessage.class);
      this.registerType(SessionMessage.class);
      this.registerType(EvaluationTip.class);
      this.registerType(StaffMessage.class);
      this.registerType(UserContactRequest.class);
      this.registerType(VoteMessage.class);
      this.registerType(Node.class);
      this.registerType(LocationMessage.class);
      this.registerType(FormDetail.class);
      this.registerType(com.qiyukf.unicorn.ui.SessionMsgKey.class);
      this.registerType(SessionCapability.class);
      this.registerType(ChatSessionInfo.class);
      this.registerType(CardEntryConfig.class);
      this.registerType(CommandAttachment.class);
   }

   // Builds the attachment registered for the "cmd" value; bot templates and valid order cards go to their own parsers
   public AbortableCallback parseContent(String content) {
      // Any failure is logged and turned into a null result instead of being thrown to the caller.
      // This covers bad JSON, a class that cannot be instantiated, a failed cast and an exception
      // from fromJson.
      try {
         JSONObject json = JsonUtil.parseObject(content);
         // Content that does not parse to a JSON object gives null.
         if (json == null) {
            return null;
         }

         int type = JsonUtil.getInt(json, "cmd");
         // An id with no registered class skips the block and ends at the final return null.
         Class<? extends AbortableCallback> clazz = this.typeMap.get(type);
         if (clazz != null) {
            // The instance is cast to CustomAttachment. A registered class of another type throws
            // ClassCastException here, which the catch below turns into null.
            AbortableCallback attachment = (CustomAttachment)clazz.newInstance();
            // fromJson is given the whole object, including "cmd", not just a payload part.
            attachment.fromJson(json);
            // These checks run in order, so an attachment matching both template types goes to
            // parse, not parseTemplate. Whatever the registry returns is passed on in place of the
            // freshly built attachment.
            if (attachment instanceof com.qiyukf.unicorn.BaseTask.AvatarCache) {
               return TemplateParserRegistry.getInstance().parse((com.qiyukf.unicorn.BaseTask.AvatarCache)attachment);
            }

            if (attachment instanceof com.qiyukf.unicorn.BaseTask.BaseNode) {
               return TemplateParserRegistry.getInstance().parseTemplate((com.qiyukf.unicorn.BaseTask.BaseNode)attachment);
            }

            // An order card that is not valid, or arrives when no updatedAt parser is configured,
            // is returned as the plain attachment below.
            if (attachment instanceof OrderCardAttachment) {
               OrderCardAttachment orderCardAttachment = (OrderCardAttachment)attachment;
               // The config is read twice, once here and once on the next line. A change between
               // the two reads could make the second read null.
               if (orderCardAttachment.isValid() && BotProductAdapter.getConfig().updatedAt != null) {
                  // The raw content string is parsed again here, not the JSONObject already built,
                  // so this parser does its own JSON handling.
                  return BotProductAdapter.getConfig().updatedAt.parse(content);
               }
            }

            return attachment;
         }
      } catch (Exception e) {
         // The log tag differs from the class name, so search the logs for this tag.
         Logger.e("YsfNotificationParser", "parse is exception", e);
      }

      return null;
   }

   @Override
   public im.sdk.lib.api.msg.attachment.ApiResult parse(String content) {
      return this.parseContent(content);
   }
}
