/*
 * Builds chat messages and commands for the session returned by SessionHelper.getSessionId(),
 * which the convenience methods pass into sendChunks or sendOrderCard. sendChunks first records a
 * success-status message through the Dispatcher. Then, for parseable JSON and any type except 1,
 * it adds command fields, Base64-encodes the result and sends it as indexed command pieces.
 * sendOrderCard either records a card message and closes the session with it, or sends the card as
 * a command, depending on the attachment's state.
 */
package com.qiyukf.unicorn.bridge.chunksend;

import android.util.Base64;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.ChatRoom;
import com.qiyukf.unicorn.imagepicker.model.OrderCardAttachment;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.evaluation.card.BaseHandler;
import com.qiyukf.unicorn.evaluation.card.ConvertingCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.CollectionUtils.FileUtils.JsonUtil.Node;
import app.CollectionUtils.FileUtils.sdk.ServiceManager;
import app.CollectionUtils.FileUtils.sdk.constant.MessageConstants;
import app.CollectionUtils.FileUtils.sdk.msg.Dispatcher;

public class AbortableCallback {

    /**
     * 按页发送：先保存本地消息，再把 JSON 内容 Base64 编码后分片发送
     *
     * @param flag 为 0 时，若状态不为 0 则不发送
     */
    public static void sendChunks(String appKey, String param, int type, int flag, String sign, String url, String enabled, String title) {
        // A nonzero status blocks sending only when flag is 0; any other flag lets the send go
        // ahead.
        if (BotProductAdapter.getInstance().getStatus(appKey) != 0) {
            if (flag == 0) {
                return;
            }
        }
        ConvertingCallback callback = new ConvertingCallback();
        callback.data(param);

        callback.extra(type);
        callback.size(sign);
        callback.url(url);
        callback.enabled(enabled);
        callback.title(title);

        Message2 message = AttachmentType.names(appKey, callback);
        message.setStatus(MessageConstants.Status.success);

        // 设置消息成功
        ServiceManager.getDispatcher(Dispatcher.class).send(message, true);
        // If param does not parse as JSON, or type is 1, only the local message is produced and no
        // pieces are sent.
        final JSONObject n = Node.parse(param);
        if (n != null && type != 1) {
            Node.putInt(n, "cmd", 124);
            Node.putString(n, "intent", enabled);
            Node.putString(n, "params", title);
            com.qiyukf.unicorn.cache.BaseNode.flush();

            String nStr = n.toString();
            // Base64.DEFAULT inserts line breaks, so the piece boundaries count those characters
            // too; getBytes uses the platform default charset.
            String content = Base64.encodeToString(nStr.getBytes(), Base64.DEFAULT);
            final List<String> chunks = new ArrayList<>();

            // 每片最多 4000 个字符
            for (int i = 0; i < content.length(); i += 4000) {
                chunks.add(content.substring(i, Math.min(i + 4000, content.length())));
            }
            int total = chunks.size();
            for (int i = 0; i < total; i++) {
                final BaseHandler cmd = new BaseHandler();
                // Each piece carries the saved message's session key, its zero-based index and the
                // total count.
                cmd.setSessionId(message.getSessionKey());
                cmd.setIndex(i);
                cmd.setTotal(total);
                cmd.setContent(chunks.get(i));
                SessionHelper.sendCommand(cmd, appKey);
            }
        }
    }

    public static void sendChatRoom(ChatRoom cart) {
        String sessionId = SessionHelper.getSessionId();
        sendOrderCard(sessionId, cart);
    }

    public static void sendCard(String param, int type, int flag, String sign, String url, String
            enabled, String title) {
        String sessionId = SessionHelper.getSessionId();
        sendChunks(sessionId, param, type, flag, sign, url, enabled, title);
    }

    public static void sendCommand(String param) {
        String sessionId = SessionHelper.getSessionId();
        // Passes type 0 and flag 0, so the JSON is sent in pieces unless the session status is
        // nonzero.
        sendChunks(sessionId, param, 0, 0, "", "", null, null);
    }

    public static void sendWithFlag(String param, int flag) {
        String sessionId = SessionHelper.getSessionId();
        // Same as sendCommand, but the caller's flag can let a send go ahead despite a nonzero
        // status.
        sendChunks(sessionId, param, 0, flag, "", "", null, null);
    }

    public static void sendOrderCard(String sessionId, ChatRoom cart) {
        final OrderCardAttachment attachment = new OrderCardAttachment();
        attachment.init(cart, false);
        // A status of 1 is cleared to 0 before the attachment is used.
        if (attachment.getStatus() == 1) {
            attachment.setStatus(0);
        }
        // State 1 records the card as a successful local message and hands it to closeSession; any
        // other state sends the attachment as a command instead.
        if (attachment.getState() == 1) {
            Message2 message = AttachmentType.names(sessionId, attachment);
            message.setStatus(MessageConstants.Status.success);
            // 设置消息成功
            SessionHelper.closeSession(message);
        } else {
            SessionHelper.sendCommand(attachment, sessionId);
        }
    }

    public static void close(Message2 message) {
        SessionHelper.closeSession(message);
    }

    public static void dispatch(Message2 message, boolean a, boolean b) {
        SessionHelper.dispatchMessage(message, a, b);
    }
}
