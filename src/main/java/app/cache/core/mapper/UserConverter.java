package app.cache.core.mapper;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import android.text.TextUtils;

import app.im.internal.AppContextHolder;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.im.session.message.ChatMessage2;
import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import app.im.session.sdk.msg.constant.MsgStatusEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;

public final class UserConverter {

    /**
     * A message from its numbered fields as the requests write a message's key: 0 session type,
     * 2 sender, 1 receiver, 7 time, 12 server id, 11 uuid. It was sent from here when the sender
     * is the signed-in account; a received one-to-one message belongs to the sender's session.
     * A read message is marked read, any other success.
     */
    public static u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e convert(BaseTask fields, boolean read) {
        ChatMessage2 message = new ChatMessage2();
        SessionTypeEnum[] types = SessionTypeEnum.values();
        int type = fields.getInt(0);
        SessionTypeEnum sessionType = type >= 0 && type < types.length ? types[type] : SessionTypeEnum.None;
        String from = fields.getString(2);
        String to = fields.getString(1);
        boolean out = !TextUtils.isEmpty(from) && from.equals(AppContextHolder.getAccount());
        message.setSessionType(sessionType);
        message.骒胾芖湧壭蒚(from);
        message.setSessionId(!out && sessionType == SessionTypeEnum.P2P ? from : to);
        message.櫜撯籠壊暀碭攔晨齡覮(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        message.setTime(fields.getLong(7));
        message.setServerId(fields.getLong(12));
        message.setUuid(fields.getString(11));
        message.排昝嘙蛛筈狤憯耈(read ? MsgStatusEnum.read : MsgStatusEnum.success);
        return message;
    }
}
