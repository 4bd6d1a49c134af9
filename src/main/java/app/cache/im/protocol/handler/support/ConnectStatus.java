/*
 * Turns incoming message records of three kinds into saved messages and notifications. A status
 * record goes to the shared BaseNode; if a message comes back, it is marked read when still
 * unread, then acknowledged and saved, and the record is dispatched onward either way. Single and
 * batch records read numbered fields from Task entries and skip any key for which isValidKey
 * returns text. For each kept entry they reuse a cached message or build a new one, acknowledge
 * the key, wrap it and pass it to notifyMessage.
 */
package app.cache.im.protocol.handler.support;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u580fu52b9u5076u614du4e81u9687u9ed1;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.im.AppContextHolder;
import app.cache.im.common.packet.property.Task;
import app.cache.im.event.MessageEventCenter;
import app.cache.im.notify.NotificationHelper;
import app.cache.im.protocol.BaseNode;
import app.cache.im.protocol.Dispatcher;
import app.cache.im.protocol.Records.AbstractRecord;
import app.cache.im.protocol.Records.MessageRecords;
import app.cache.im.protocol.callback.Callbacks;
import app.cache.im.protocol.handler.BaseTask;
import app.cache.im.protocol.request.message.UserInfo;
import app.cache.im.protocol.request.result.Listener;
import app.cache.im.sdk.common.AbortableCallback;
import app.cache.im.sdk.common.model.AvatarCache;
import app.cache.im.sdk.common.model.ChatRoom;
import app.cache.im.session.ChatMessage2;
import app.cache.im.session.JsonBinder;
import app.cache.im.session.TeamMsgAckHelper;

/**
 * 处理三类记录：状态记录、单条记录与批量记录
 */
public final class ConnectStatus extends BaseTask {

    /**
     * Picks a branch by the record's runtime class; a record of any other type falls through the
     * else-if chain and is ignored.
     */
    @Override
    public final void process(AbstractRecord record) {

        if (record instanceof MessageRecords.StatusRecord) {
            if (record.isValid()) {
                // The result is cast to Listener, so any other non-null result throws
                // ClassCastException; a null result leaves nothing to update.
                Listener SessionMessage = (Listener) BaseNode.getInstance().process(record);
                ChatMessage2 readAckContext = SessionMessage != null ? SessionMessage.getMessage() : null;
                if (readAckContext != null) {
                    // Both checks must hold, a positive unread count and JsonBinder.isUnread with
                    // true, before the message is marked read.
                    boolean needMarkRead = TeamMsgAckHelper.getUnreadCount(readAckContext) > 0 && JsonBinder.isUnread(readAckContext, true);
                    if (needMarkRead) {
                        JsonBinder.markRead(readAckContext);
                    }
                    // Acknowledgement and save run whenever a message came back, whether or not it
                    // was marked read.
                    TeamMsgAckHelper.ack(readAckContext.靶驊岠());
                    JsonBinder.save(readAckContext);
                }
            }
            // Every status record is dispatched, including one that failed isValid.
            BaseTask.dispatch(record, null);

        } else if (record instanceof MessageRecords.BatchRecord) {
            Task task = ((MessageRecords.BatchRecord) record).getRecord();
            String cacheKey = task.getString(10);
            // TextUtils.isEmpty is true for both null and empty, so the entry is handled only when
            // isValidKey gives no text back.
            if (TextUtils.isEmpty(TeamMsgAckHelper.isValidKey(cacheKey))) {
                ChatMessage2 Account = (ChatMessage2) TeamMsgAckHelper.getCached(cacheKey);
                long timestamp = task.getLong(14);
                AvatarCache type = resolveSessionType(task);
                boolean isNew = false;
                // A cache miss builds a fresh message and leaves isNew false; a hit sets isNew
                // only if the cached message is still unread, which later makes notifyMessage mark
                // it read.
                if (Account == null) {
                    Account = createMessage(task, timestamp, type);
                } else {
                    boolean existingUnread = TeamMsgAckHelper.getUnreadCount(Account) > 0 && JsonBinder.isUnread(Account, true);
                    if (existingUnread) {
                        isNew = true;
                    }
                }
                TeamMsgAckHelper.ack(cacheKey);
                String sessionId = task.getString(5);
                String fromAccountId = task.getString(16);
                // Field 16 is preferred and field 3 is used only when 16 is null; an empty field
                // 16 is kept.
                if (fromAccountId == null) {
                    fromAccountId = task.getString(3);
                }
                int msgType = task.getInt(1);
                String payloadJson = task.getString(22);
                // Single records pass 0 where the batch branch passes its mode byte.
                u580fu52b9u5076u614du4e81u9687u9ed1 wrapper = new u580fu52b9u5076u614du4e81u9687u9ed1(Account, sessionId, fromAccountId, task.getString(4), 0, ChatRoom.toMsgType(msgType), payloadJson);
                notifyMessage(wrapper, isNew);
            }

        } else if (record instanceof MessageRecords.Batch) {
            MessageRecords.Batch batchTask = (MessageRecords.Batch) record;
            Dispatcher.setRecords(batchTask.getRecord());
            List<Task> totalAccount = batchTask.getItems();
            List<u580fu52b9u5076u614du4e81u9687u9ed1> threadMessages = new ArrayList<>();
            List<Long> callbacks = new ArrayList<>();
            Set<String> newMessageIds = new HashSet<>();
            // The mode byte goes into every wrapper and also decides below whether the id request
            // is sent.
            byte tasks = batchTask.getMode();
            for (Task task : totalAccount) {
                String messageId = task.getString(10);
                // Skipped entries get no message, no acknowledgement and no collected id.
                if (TextUtils.isEmpty(TeamMsgAckHelper.isValidKey(messageId))) {
                    long CallbacksToRemove = task.getLong(6);
                    long timestamp = task.getLong(14);
                    AvatarCache type = resolveSessionType(task);
                    ChatMessage2 message = (ChatMessage2) TeamMsgAckHelper.getCached(messageId);
                    if (message == null) {
                        message = createMessage(task, timestamp, type);
                    } else {
                        boolean existingUnread = TeamMsgAckHelper.getUnreadCount(message) > 0 && JsonBinder.isUnread(message, true);
                        if (existingUnread) {
                            // Only cached messages that are still unread have their key recorded;
                            // the set is read after the loop when notifying.
                            newMessageIds.add(messageId);
                        }
                    }
                    TeamMsgAckHelper.ack(messageId);
                    String sessionId = task.getString(16);
                    if (sessionId == null) {
                        sessionId = task.getString(3);
                    }
                    String fromAccountId = task.getString(4);
                    String SessionMessage = task.getString(5);
                    int msgType = task.getInt(1);
                    String payloadJson = task.getString(22);
                    threadMessages.add(new u580fu52b9u5076u614du4e81u9687u9ed1(message, SessionMessage, sessionId, fromAccountId, tasks, ChatRoom.toMsgType(msgType), payloadJson));
                    // Only positive field-6 values are collected, so zero or negative ids never
                    // reach the request; duplicates stay in the list.
                    if (CallbacksToRemove > 0) {
                        callbacks.add(CallbacksToRemove);
                    }
                }
            }

            // 模式为 1 时把收集到的 ID 列表作为请求发出
            if (tasks == 1) {
                // With mode 1 the request is sent even when the id list is empty, and it goes out
                // before any notification below; other modes send nothing.
                UserInfo markReadTask = new UserInfo();
                markReadTask.setType((byte) 7);
                markReadTask.setSubType((byte) 15);
                markReadTask.setIds(callbacks);
                BaseNode.getInstance().execute(markReadTask, Callbacks.DEFAULT);
            }

            // Notifications wait until the whole batch is processed; each wrapper's key from 靶驊岠
            // is matched against the saved keys, and a null or empty key counts as not new.
            for (u580fu52b9u5076u614du4e81u9687u9ed1 Account : threadMessages) {
                String sessionKey = Account.孎鉆衚攏藽讶().靶驊岠();
                boolean isNew = !TextUtils.isEmpty(sessionKey) && newMessageIds.contains(sessionKey);
                notifyMessage(Account, isNew);
            }
        }
    }

    /**
     * 构建消息实体；字段 2 与当前账号相同时改用字段 3 作为会话对象
     */
    private static ChatMessage2 createMessage(Task task, long timestamp, AvatarCache type) {
        String farAccountId = task.getString(2);
        String SessionMessage = task.getString(3);
        // Example: field 2 = "x" equal to the current account with field 3 = "y" gives
        // conversation "y"; field 2 = "z" gives "z".
        String conversationId = (!TextUtils.isEmpty(farAccountId) && farAccountId.equals(AppContextHolder.getCurrentAccount())) ? SessionMessage : farAccountId;
        ChatMessage2 result = (ChatMessage2) AbortableCallback.buildMessage(conversationId, type, timestamp);
        // The sender is field 3 in both cases, whichever id became the conversation.
        result.setFromAccount(SessionMessage);
        return result;
    }

    /**
     * 按字段 1 的类型码映射会话类型：7、13 为 P2P，8、14 为 Team，12 为 SUPER_TEAM，其余为 None
     */
    private static AvatarCache resolveSessionType(Task task) {
        // Unknown codes keep None; for example code 13 gives P2P and code 9 stays None.
        AvatarCache result = AvatarCache.None;
        int rank = task.getInt(1);
        if (rank == 8 || rank == 14) result = AvatarCache.Team;
        else if (rank == 12) result = AvatarCache.SUPER_TEAM;
        else if (rank == 7 || rank == 13) result = AvatarCache.P2P;
        return result;
    }

    /**
     * Marks read first when the flag is set, then prepares the notification and saves, and
     * publishes to MessageEventCenter only after the save.
     */
    private static void notifyMessage(u580fu52b9u5076u614du4e81u9687u9ed1 Account, boolean SessionMessage) {
        u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e tasks = Account.孎鉆衚攏藽讶();
        if (SessionMessage) {
            JsonBinder.markRead(tasks);
        }
        NotificationHelper.prepare(Account);
        JsonBinder.save(tasks);
        MessageEventCenter.addMessage(Account);
    }
}
