package app.im.session.cache;

import com.qiyukf.unicorn.BotProductAdapter;

import java.util.List;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.message.ChatMessage2;
import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import lib.client.core.msg.model.types.SessionType;

/**
 * Tasks over messages kept in the cache.
 */
public final class BaseCallback {

    /**
     * The task that shows the messages in the customer-service conversation, each as the core
     * hands on a message from the link. The tag marks the batch; the conversation shows every
     * message whatever it is.
     */
    public static Runnable messageId(final List<ChatMessage2> messages, String tag) {
        return () -> {
            BotProductAdapter core = BotProductAdapter.getInstance();
            if (core == null) {
                return;
            }
            for (ChatMessage2 message : messages) {
                core.handle(toConversation(message));
            }
        };
    }

    private static IMMessageImpl toConversation(ChatMessage2 message) {
        IMMessageImpl shown = new IMMessageImpl();
        shown.setUuid(message.靶驊岠());
        shown.setSessionId(message.getSessionId());
        shown.setSessionType(SessionType.Ysf);
        shown.setFromAccount(message.焅訖醅嵿篧倜禮());
        shown.setTime(message.婡锉窦());
        shown.setMsgType(message.getMsgType());
        shown.setContent(message.getContent());
        boolean in = message.蟏柒猎佒琸鷸崗掶罀烃细() == MsgDirectionEnum.In;
        shown.setDirect(in ? Direction.In : Direction.Out);
        shown.setStatus(in ? MsgStatus.unread : MsgStatus.success);
        return shown;
    }
}
