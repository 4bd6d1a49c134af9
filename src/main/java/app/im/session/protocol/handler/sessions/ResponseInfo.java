/*
 * Turns session protocol results into reply objects and session update notices. process checks the
 * task's concrete type and builds a reply for it. A failed task is replied with null. A session
 * list becomes a SessionResult of UserInfo entries. A single session response is replied as one
 * UserInfo. Both ack types complete their pending invocation with the task's result code. An
 * update notice goes to SessionNotifier. When a last-message type is 1, its payload is JSON, read
 * by parseMessage using the type and id that parseSession splits out of the account id string.
 */
package app.im.session.protocol.handler.sessions;

import android.text.TextUtils;
import android.util.Pair;

import com.qiyukf.nimlib.sdk.msg.model.u580fu52b9u5076u614du4e81u9687u9ed1;
import com.qiyukf.nimlib.sdk.msg.model.u7195u4f23u942e;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.im.session.core.packet.entity.Property;
import app.cache.userinfo.IMMessageImpl;
import app.im.session.data.MessageDao;
import app.im.session.data.SessionResult;
import app.im.session.data.UserInfo;
import app.im.session.protocol.BaseNode;
import app.im.session.protocol.Responses.BaseTask;
import app.im.session.protocol.Responses.SessionResponses.AckRequest;
import app.im.session.protocol.Responses.SessionResponses.AckResponse;
import app.im.session.protocol.Responses.SessionResponses.SessionListResponse;
import app.im.session.protocol.Responses.SessionResponses.SessionResponse;
import app.im.session.protocol.Responses.SessionResponses.SessionUpdateNotify;
import app.im.session.protocol.handler.ResponseHandler;
import app.im.session.sdk.model.MessageBuilder;
import app.im.session.sdk.model.constant.AvatarCache;
import app.im.session.sdk.model.constant.ChatRoom;
import app.im.session.service.Invocation;
import app.im.session.service.SessionNotifier;

public final class ResponseInfo extends ResponseHandler {

    // Rebuilds a message from its JSON form, reusing a stored copy when its uuid is known.
    private static u580fu52b9u5076u614du4e81u9687u9ed1 parseMessage(Pair<AvatarCache, String> session, String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            // Malformed JSON yields a null message, so the entry keeps its other fields instead of
            // failing the whole reply.
            return null;
        }
        // optString gives an empty string for an absent key, so a missing uuid skips the
        // stored-message lookup.
        String uuid = jsonObject.optString("10");
        IMMessageImpl chatMessage2 = null;
        if (!TextUtils.isEmpty(uuid)) {
            chatMessage2 = (IMMessageImpl) MessageDao.queryMessageByUuid(uuid);
        }
        // Fields are filled from JSON only when no stored copy exists; a stored message keeps its
        // own content, attachment and ids.
        if (chatMessage2 == null) {
            long idClient = jsonObject.optLong("14");
            // session.first is null when parseSession did not recognise the type prefix.
            chatMessage2 = (IMMessageImpl) MessageBuilder.createEmptyMessage(session.second, session.first, idClient);
            chatMessage2.setFromAccount(jsonObject.optString("3"));
            chatMessage2.setContent(jsonObject.optString("4"));
            chatMessage2.setAttachment(jsonObject.optString("9"));
            chatMessage2.setUuid(uuid);
            chatMessage2.setServerId(jsonObject.optLong("11"));
        }
        // These fields are read from the JSON even when a stored copy was reused.
        String from = jsonObject.optString("16");
        String fromClientType = jsonObject.optString("8");
        ChatRoom chatRoom = ChatRoom.fromValue(jsonObject.optInt("1"));

        return new u580fu52b9u5076u614du4e81u9687u9ed1(chatMessage2, "", from, fromClientType, 0, chatRoom, "");
    }

    // Splits a "type|id" session key into its type and id.
    private static Pair<AvatarCache, String> parseSession(String sessionId) {
        AvatarCache avatarCache = null;
        if (TextUtils.isEmpty(sessionId)) {
            return new Pair<>(avatarCache, "");
        }
        // split takes a regex, so the pipe must be escaped; "team|123" gives (Team, "123").
        String[] sessionIdArr = sessionId.split("\\|");
        // A key with no pipe, such as "p2p", gives a null type and an empty id.
        if (sessionIdArr.length < 2) {
            return new Pair<>(avatarCache, "");
        }
        String sessionType = sessionIdArr[0];
        // An unknown prefix leaves the type null but still keeps the id, so "x|5" gives (null,
        // "5").
        switch (sessionType) {
            case "p2p":
                avatarCache = AvatarCache.P2P;
                break;
            case "team":
                avatarCache = AvatarCache.Team;
                break;
            case "superTeam":
                avatarCache = AvatarCache.SUPER_TEAM;
                break;
        }
        // Only the second segment is kept; "p2p|a|b" gives id "a".
        String s = sessionIdArr[1];
        return new Pair<>(avatarCache, s);
    }

    @Override
    public final void process(BaseTask output) {
        // Failure is checked before any cast, so every failed task gets a null reply whatever its
        // type.
        if (!output.isSuccess()) {
            ResponseHandler.reply(output, null);
            return;
        }
        if (output instanceof SessionListResponse) {
            SessionListResponse listResponse = (SessionListResponse) output;
            // The list-level flag is true only when property 5 is exactly "1".
            boolean first = "1".equals(listResponse.getProperty().getString(5));
            List list = listResponse.getItems();
            List<u7195u4f23u942e> second = new ArrayList<>(list.size());
            for (Property property : (List<Property>) list) {
                String accountId = property.getString(1);
                // The timestamp arrives as a string; parseLong throws NumberFormatException if it
                // is not a decimal number.
                long timestamp = Long.parseLong(property.getString(2));
                String sessionId = property.getString(3);
                u580fu52b9u5076u614du4e81u9687u9ed1 message = null;
                String info = "";
                int messageType = property.getInt(5);
                // Type 0 keeps property 4 as plain info and type 1 parses it as message JSON. Any
                // other type leaves info empty and the message null.
                if (messageType == 0) {
                    info = property.getString(4);
                } else if (messageType == 1) {
                    // The session key passed to parseSession is property 1, not property 3.
                    message = parseMessage(parseSession(accountId), property.getString(4));
                }

                second.add(new UserInfo(accountId, timestamp, sessionId, info, messageType, message));
            }

            ResponseHandler.reply(listResponse, new SessionResult(first, second));
            return;
        }
        if (output instanceof SessionResponse) {
            SessionResponse sessionResponse = (SessionResponse) output;
            String accountId = sessionResponse.getSessionId();
            long timestamp = sessionResponse.getUpdateTime();
            // The ext value fills the sessionId slot of UserInfo.
            String sessionId = sessionResponse.getExt();
            String info = sessionResponse.getLastMessage();
            int messageType = sessionResponse.getLastMessageType();
            u580fu52b9u5076u614du4e81u9687u9ed1 message;
            // Unlike the list path, info is cleared for every non-zero type, so type 2 gives empty
            // info and a null message.
            if (messageType == 0) {
                message = null;
            } else {
                message = messageType == 1 ? parseMessage(parseSession(accountId), info) : null;
                info = "";
            }
            ResponseHandler.reply(sessionResponse, new UserInfo(accountId, timestamp, sessionId, info, messageType, message));
            return;
        }
        if (output instanceof AckRequest) {
            // The matching pending request is found from this task, and its invocation gets the
            // result code and is finished.
            BaseTask ackRequest = (AckRequest) output;
            ((Invocation) BaseNode.getInstance()
                    .findPendingRequest(ackRequest)
                    .getInvocation())
                    .setResult(ackRequest.getResultCode())
                    .finish();
            return;
        }
        if (output instanceof AckResponse) {
            // Handled exactly like AckRequest: the pending request's invocation is given this
            // task's result code and finished.
            BaseTask ackResponse = (AckResponse) output;
            ((Invocation) BaseNode.getInstance()
                    .findPendingRequest(ackResponse)
                    .getInvocation())
                    .setResult(ackResponse.getResultCode())
                    .finish();
            return;
        }
        if (output instanceof SessionUpdateNotify) {
            // Built the same way as a SessionResponse, but pushed to SessionNotifier rather than
            // replied, since a notice answers no request.
            SessionUpdateNotify notify = (SessionUpdateNotify) output;
            String accountId = notify.getSessionId();
            long timestamp = notify.getUpdateTime();
            String sessionId = notify.getExt();
            String info = notify.getLastMessage();
            int messageType = notify.getLastMessageType();
            u580fu52b9u5076u614du4e81u9687u9ed1 message;
            if (messageType == 0) {
                message = null;
            } else {
                message = messageType == 1 ? parseMessage(parseSession(accountId), info) : null;
                info = "";
            }
            SessionNotifier.notifySessionUpdate(new UserInfo(accountId, timestamp, sessionId, info, messageType, message));
        }
    }

}
