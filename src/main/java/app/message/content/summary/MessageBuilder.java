/*
 * Builds in-memory chat message and recent-session objects from plain arguments, filling in fixed
 * values for status, acknowledgement and push text. createSimpleMessage delegates to
 * createCustomMessage, and no method here sends or stores anything.
 */
package app.message.content.summary;

import android.text.TextUtils;

import app.im.session.AppContextHolder;
import app.im.session.cache.ChatMessage2;
import app.im.session.config.ListHolder;
import app.im.session.sdk.msg.constant.AbortableCallback;
import app.im.session.sdk.msg.constant.AckRequest;
import app.im.session.sdk.msg.constant.AttachmentType;
import app.im.session.sdk.msg.constant.MsgStatus;
import app.im.session.sdk.msg.constant.MsgType;
import app.im.session.sdk.msg.model.ApiResult;
import app.im.session.sdk.msg.model.Call;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5b4eu9246u885au650fu85fdu8bb6;

public final class MessageBuilder {

    /**
     * The caller's time reaches only the attached Call; the message itself is stamped with the
     * current clock, so the two times can differ.
     */
    public static u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e createMessage(final String accountId, String session_id,
                                         final String text, final String subject, String messageId, long time) {
        // The Call carries the routing and push data: text becomes the push payload, messageId
        // becomes the extension, and caching is switched off.
        final Call call = new Call();
        call.setSessionId(session_id);
        call.setCacheable(false);
        call.setPushPayload(text);
        call.setChannel("nim_default_im");
        call.setExtension(messageId);
        call.setTitle(subject);
        call.setTime(time);

        final ChatMessage2 messageImpl = new ChatMessage2();
        messageImpl.setMsgType(MsgType.Ysf);
        messageImpl.setTo(accountId);
        messageImpl.setApnsText(AttachmentType.file.getDescription());
        messageImpl.setCallback(AbortableCallback.def);
        messageImpl.setText(ListHolder.getDefaultValue());
        messageImpl.setCall(call);
        messageImpl.setAckRequest(AckRequest.In);
        messageImpl.setStatus(MsgStatus.success);

        // This uses the clock at build time, not the time argument.
        messageImpl.setTime(System.currentTimeMillis());

        return messageImpl;
    }


    /**
     * Null or empty text is replaced by the default value, and any time of zero or below is
     * replaced by the current clock, so time 0 yields System.currentTimeMillis().
     */
    public static ChatMessage2 createCustomMessage(String from, String to, MsgType type, String text, ApiResult apiResult, long time) {
        ChatMessage2 message = new ChatMessage2();

        // 消息必要的属性
        message.setMsgType(type);
        message.setTo(to);
        message.setFromAccount(from);
        //消息状态必要的属性
        message.setAckRequest(AckRequest.In);
        message.setStatus(MsgStatus.success);

        // 如果text为空，取默认值。
        message.setText(TextUtils.isEmpty(text) ? ListHolder.getDefaultValue() : text);

        message.setTime(time > 0 ? time : System.currentTimeMillis());
        message.setApnsText(AttachmentType.custom.getDescription());

        // 消息附加参数
        message.setCall(apiResult);
        return message;
    }


    public static ChatMessage2 createSimpleMessage(String from, MsgType type, ApiResult apiResult) {

        // Passing null text and time 0 makes both defaults in createCustomMessage apply, and the
        // sender is also the recipient.
        return createCustomMessage(from, from, type, null, apiResult, 0);
    }


    /**
     * The session account comes from AppContextHolder and the content from
     * apiResult.getValue(true), so apiResult must not be null.
     */
    public static u5b4eu9246u885au650fu85fdu8bb6 createRecentSession(ApiResult apiResult, String sid) {
        final u5b4eu9246u885au650fu85fdu8bb6 option = new u5b4eu9246u885au650fu85fdu8bb6();

        option.嬟鐦揬旻膐鍘穣村饣山忍(sid);
        option.怈趎弇成迵瘀姗晙(MsgType.Ysf);
        option.骒胾芖湧壭蒚(AppContextHolder.getAccountId());
        option.setContent(apiResult.getValue(true));
        option.撎钒(System.currentTimeMillis());

        return option;
    }
}
