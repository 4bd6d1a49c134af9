package com.qiyukf.unicorn.files;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.UUID;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.MsgType;
import lib.client.core.msg.model.types.SessionType;

/**
 * Builds the messages the module sends.
 */
public final class MessageBuilder {

    /** A command to the server in the given session: its content is the attachment's JSON. */
    public static SendMessageOption createSession(CustomAttachment attachment, String sessionId) {
        SendMessageOption option = new SendMessageOption();
        option.setSessionId(sessionId);
        option.setSessionType(SessionType.Ysf);
        option.setFromAccount(BotProductAdapter.getInstance() != null ? BotProductAdapter.getInstance().getAccount() : null);
        option.setTime(System.currentTimeMillis());
        option.setContent(attachment.toJsonString(true));
        return option;
    }

    /** A chat message of the given kind from this device to the session. */
    public static IMMessageImpl createMessage(String sessionId, SessionType sessionType, MsgType type, String content) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(UUID.randomUUID().toString());
        message.setSessionId(sessionId);
        message.setSessionType(sessionType);
        message.setFromAccount(BotProductAdapter.getInstance() != null ? BotProductAdapter.getInstance().getAccount() : null);
        message.setTime(System.currentTimeMillis());
        message.setMsgType(type.getValue());
        message.setContent(content);
        return message;
    }

    public static IMMessageImpl createTextMessage(String sessionId, SessionType sessionType, String text) {
        return createMessage(sessionId, sessionType, MsgType.text, text);
    }

    /** A text that carries a command of its own (the message it quotes, say). */
    public static IMMessageImpl createCustomTextMessage(String sessionId, SessionType sessionType, String text, CustomAttachment attachment) {
        IMMessageImpl message = createTextMessage(sessionId, sessionType, text);
        message.setAttachment(attachment);
        return message;
    }

    /** A command kept in the conversation as a message of its own (a session ended here, say). */
    public static IMMessageImpl createSimpleMessage(String sessionId, SessionType sessionType, CustomAttachment attachment) {
        IMMessageImpl message = createMessage(sessionId, sessionType, MsgType.custom, attachment.toJsonString(true));
        message.setAttachment(attachment);
        return message;
    }

    public static void showToast(String text) {
        ToastUtil.showText(text);
    }

    public static void showToast(int resId) {
        ToastUtil.showToast(resId);
    }
}
