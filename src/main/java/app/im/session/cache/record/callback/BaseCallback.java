/*
 * Reacts to incoming records by branching on their concrete type and turning the records they
 * carry into u7bd9u7aa7u6803u84dfu8d44_2 wrappers, then into ChatMessage2 objects. Except for a
 * Session with no ids, each typed branch first passes a time taken from the record or from a
 * wrapper to TimeHelper. Single messages go through handleSession to TeamMsgAckHelper, JsonBinder
 * and RecordNotifier.setTask. Session records publish a whole list through
 * RecordNotifier.setRecords instead. Records that are not empty skip this branching and go
 * straight to newMessage.
 */
package app.im.session.cache.record.callback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.qiyukf.nimlib.sdk.msg.model.u7bd9u7aa7u6803u84dfu8d44_2;

import app.im.session.api.core.MessageBuilder;
import app.im.session.api.core.constant.SessionType;
import app.im.session.cache.Response.AbstractRecord;
import app.im.session.cache.Response.Ack.AckRequest;
import app.im.session.cache.Response.Records.ChatRoom;
import app.im.session.cache.Response.Records.Message2;
import app.im.session.cache.Response.Records.Session;
import app.im.session.cache.Response.Records.TimeRecord;
import app.im.session.cache.TimeHelper;
import app.im.session.cache.record.Callback;
import app.im.session.common.log.record.LogHelper;
import app.im.session.core.message.session.MessageRecord;
import app.im.session.observer.RecordNotifier;
import app.im.session.userinfo.ChatMessage2;
import app.im.session.userinfo.JsonBinder;
import app.im.session.userinfo.TeamMsgAckHelper;
import app.im.session.util.CollectionUtils;

public final class BaseCallback extends Callback {

    /**
     * Stores the largest 孎鉆衚攏藽讶() value among the request's records in TimeHelper, then passes
     * each record through handleSession separately.
     */
    private void handleAckRequest(AckRequest responseType) {
        List<MessageRecord> chatRoomMessages = responseType.getMsgIds();
        List<u7bd9u7aa7u6803u84dfu8d44_2> recentSessions = CollectionUtils.buildList(chatRoomMessages, true,
                u7bd9u7aa7u6803u84dfu8d44_2::new);
        Comparator<u7bd9u7aa7u6803u84dfu8d44_2> comparator = BaseCallback::compareUnreadCount;
        u7bd9u7aa7u6803u84dfu8d44_2 maxItem = null;
        int maxIndex = -1;
        // index of the greatest entry by compareUnreadCount
        if (!CollectionUtils.isEmpty(recentSessions) && comparator != null) {
            Iterator<u7bd9u7aa7u6803u84dfu8d44_2> iterator = recentSessions.iterator();
            maxItem = iterator.next();
            maxIndex = 0;

            for (int index = 1; iterator.hasNext(); ++index) {
                u7bd9u7aa7u6803u84dfu8d44_2 item = iterator.next();
                // The strict less-than keeps the first of equal maxima: values 5, 9, 9 give
                // maxIndex 1, not 2.
                if (comparator.compare(maxItem, item) < 0) {
                    maxItem = item;
                    maxIndex = index;
                }
            }
        }

        // maxIndex stays -1 when the list is empty, so TimeHelper is left unchanged in that case.
        if (maxIndex >= 0 && maxIndex < recentSessions.size()) {
            u7bd9u7aa7u6803u84dfu8d44_2 newerSession = recentSessions.get(maxIndex);
            if (newerSession != null) {
                TimeHelper.setTime(newerSession.孎鉆衚攏藽讶());
            }
        }


        // Each record gets a fresh wrapper, in getMsgIds order. Every record calls
        // RecordNotifier.setTask, so the task left in place is the one from the last record, and
        // it is null if that record fails createMessage.
        for (MessageRecord record : chatRoomMessages) {
            handleSession(new u7bd9u7aa7u6803u84dfu8d44_2(record));
        }

    }

    /**
     * Returns null when the wrapper or any of its three required values is missing. The value
     * checked through 鼾觛项塘灅荩钭蘸烞愯堣() also becomes the message body.
     */
    private ChatMessage2 createMessage(u7bd9u7aa7u6803u84dfu8d44_2 recentSession) {
        if (recentSession == null) {
            return null;
        }

        String fromAccount = recentSession.棺寫嫈钹錛转萨雽劅赁托();
        SessionType sessionType = recentSession.玃軁快珙啧鑜牆畢();
        String fromNick = recentSession.鼾觛项塘灅荩钭蘸烞愯堣();
        if (fromAccount == null || sessionType == null || fromNick == null) {
            return null;
        }

        ChatMessage2 chatMessage2 = (ChatMessage2) MessageBuilder.newMessage(fromAccount, sessionType,
                recentSession.婡锉窦());
        chatMessage2.setBody(recentSession.鼾觛项塘灅荩钭蘸烞愯堣());
        chatMessage2.setFromAccount(recentSession.噗趱敼損哳());

        // A session id that does not parse as a long is only logged. The message is still
        // returned, without setSessionId having been called.
        try {
            long l = Long.parseLong(recentSession.溌錌婳儷藔堫滷鯺钠繰霐冔());
            chatMessage2.setSessionId(l);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return chatMessage2;
    }

    /**
     * Null sorts below any wrapper: (null, x) gives -1 and (x, null) gives 1. So the max search in
     * handleAckRequest never ends on a null while a non-null entry exists.
     */
    private static int compareUnreadCount(u7bd9u7aa7u6803u84dfu8d44_2 o1, u7bd9u7aa7u6803u84dfu8d44_2 o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        } else {
            return Long.compare(o1.孎鉆衚攏藽讶(), o2.孎鉆衚攏藽讶());
        }
    }

    /**
     * A null message from createMessage clears the task in RecordNotifier. Otherwise the message
     * is registered with TeamMsgAckHelper and JsonBinder before it becomes the task.
     */
    private void handleSession(u7bd9u7aa7u6803u84dfu8d44_2 recentSession) {
        ChatMessage2 chatMessage = createMessage(recentSession);
        if (chatMessage == null) {
            LogHelper.log("DeleteMsgSelfResponseHandler");
            RecordNotifier.setTask(null);
        } else {
            TeamMsgAckHelper.setPending(chatMessage);
            JsonBinder.setResult(chatMessage);
            RecordNotifier.setTask(chatMessage);
        }
    }

	@Override
    public final void handle(AbstractRecord abstractLostRecord) {
        // Records that are not empty bypass the type checks and are passed on with a null time;
        // only empty records reach the branches below.
        if (!abstractLostRecord.isEmpty()) {
            newMessage(abstractLostRecord, null);
            return;
        }

        if (abstractLostRecord instanceof Message2) {
            Message2 message = (Message2) abstractLostRecord;

            long timeVal = message.getTime();
            TimeHelper.setTime(timeVal);
            newMessage(message, timeVal);
        } else if (abstractLostRecord instanceof Session) {
            List<MessageRecord> chatRoomMessages = ((Session) abstractLostRecord).getMsgIds();
            // An empty id list still publishes an empty list rather than nothing.
            if (CollectionUtils.isEmpty(chatRoomMessages)) {
                RecordNotifier.setRecords(new ArrayList(0));
            } else {
                List<u7bd9u7aa7u6803u84dfu8d44_2> recentSessions = CollectionUtils.mapList(chatRoomMessages,
                        u7bd9u7aa7u6803u84dfu8d44_2::new);
                // The time comes from the first mapped wrapper, not the largest one as in
                // handleAckRequest.
                TimeHelper.setTime(recentSessions.get(0).孎鉆衚攏藽讶());
                List<ChatMessage2> chatMessage2s;
                if (CollectionUtils.isEmpty(recentSessions)) {
                    chatMessage2s = new ArrayList(0);
                } else {
                    u7bd9u7aa7u6803u84dfu8d44_2 recentSession = recentSessions.get(0);
                    // Only the first wrapper is looked up. If TeamMsgAckHelper finds nothing for
                    // its account and type, an empty list is published for the whole batch.
                    if (TeamMsgAckHelper.findMessage(recentSession.棺寫嫈钹錛转萨雽劅赁托(),
                            recentSession.玃軁快珙啧鑜牆畢()) == null) {
                        chatMessage2s = new ArrayList(0);
                    } else {
                        chatMessage2s = CollectionUtils.mapList(recentSessions, this::createMessage);
                        JsonBinder.updateAll(chatMessage2s, false);
                    }
                }

                RecordNotifier.setRecords(chatMessage2s);
            }
        } else if (abstractLostRecord instanceof TimeRecord) {
            TimeRecord timeRecord = (TimeRecord) abstractLostRecord;

            long timeVal = timeRecord.getTime();
            TimeHelper.setTime(timeVal);
            newMessage(timeRecord, timeVal);
        } else if (abstractLostRecord instanceof ChatRoom) {

            ChatRoom chatRoom = (ChatRoom) abstractLostRecord;
            u7bd9u7aa7u6803u84dfu8d44_2 recentSession = new u7bd9u7aa7u6803u84dfu8d44_2(chatRoom.getRecord());
            TimeHelper.setTime(recentSession.孎鉆衚攏藽讶());
            handleSession(recentSession);
        } else if (abstractLostRecord instanceof AckRequest) {
            AckRequest responseType = (AckRequest) abstractLostRecord;
            handleAckRequest(responseType);
        }
    }

}
