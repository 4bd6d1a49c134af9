package com.qiyukf.unicorn.files;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.CustomAttachment;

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
}
