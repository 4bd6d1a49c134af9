package app.im.session.cache;

import com.qiyukf.unicorn.BotProductAdapter;

import java.util.List;

import app.cache.userinfo.IMMessageImpl;
import app.im.session.message.ChatMessage2;
import lib.client.core.msg.model.types.SessionType;

/**
 * Tasks over messages kept in the cache.
 */
public final class BaseCallback {

    /**
     * The task that sends the messages to the customer-service server through the core's link;
     * each shows in the conversation once it has left or failed. The tag marks the batch; every
     * message goes whatever it is.
     */
    public static Runnable messageId(final List<ChatMessage2> messages, String tag) {
        return () -> {
            BotProductAdapter core = BotProductAdapter.getInstance();
            if (core == null) {
                return;
            }
            for (ChatMessage2 message : messages) {
                core.dispatchMessage(toLink(message), false, false);
            }
        };
    }

    private static IMMessageImpl toLink(ChatMessage2 message) {
        IMMessageImpl sent = new IMMessageImpl();
        sent.setUuid(message.靶驊岠());
        sent.setSessionId(message.getSessionId());
        sent.setSessionType(SessionType.Ysf);
        sent.setFromAccount(message.焅訖醅嵿篧倜禮());
        sent.setTime(message.婡锉窦());
        sent.setMsgType(message.getMsgType());
        sent.setContent(message.getContent());
        return sent;
    }
}
