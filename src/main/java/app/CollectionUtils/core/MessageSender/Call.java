package app.CollectionUtils.core.MessageSender;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.session.model.attachment.base.BaseAttachment;
import lib.client.core.msg.model.types.SessionType;

/**
 * A message that came in (joined from its chunks, say): the attachment as a received message.
 */
public final class Call {
    final IMMessageImpl message = new IMMessageImpl();

    public static Call security(String sessionId, String fromAccount, SessionType type, String msgId, BaseAttachment attachment, long time) {
        Call call = new Call();
        call.message.setSessionId(sessionId);
        call.message.setFromAccount(fromAccount);
        call.message.setSessionType(type);
        call.message.setUuid(msgId);
        call.message.setMsgType(MsgType.custom.getValue());
        call.message.setContent(attachment.toJsonString(true));
        call.message.setAttachment(attachment);
        call.message.setTime(time > 0 ? time : System.currentTimeMillis());
        call.message.setDirect(Direction.In);
        call.message.setStatus(MsgStatus.success);
        return call;
    }
}
