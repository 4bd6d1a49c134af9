/*
 * Turns a cloud history query response into a sorted list of chat messages and handles the team
 * read receipts tied to them. Each record is converted with MessageHelper, skipped if already seen
 * or rejected by the request's MessageFilter, and the rest are sorted and passed to dispatch. For
 * team requests, messages whose TeamMsgAckHelper count is zero are queued for confirmation. After
 * dispatch, the queued messages that pass JsonBinder.filter are saved in one saveAll call and
 * announced through Notifier.
 */
package app.cache.core.task.handler.history;

import app.cache.core.common.message.core.BaseTask;
import app.cache.core.event.Notifier;
import app.cache.core.model.common.session.AbortableCallback;
import app.cache.core.model.common.session.ApiResult;
import app.cache.core.model.common.session.SessionScope;
import app.cache.core.model.common.task.Call;
import app.cache.core.model.filter.core.MessageFilter;
import app.cache.core.support.log.handler.LogUtil;
import app.cache.core.task.BaseNode;
import app.cache.core.task.Session;
import app.cache.core.task.handler.TaskHandler;
import app.cache.core.task.request.cloud.HistoryRequest;
import app.cache.core.userinfo.ChatMessage2;
import app.cache.core.userinfo.Context2;
import app.cache.core.userinfo.JsonBinder;
import app.cache.core.userinfo.MessageHelper;
import app.cache.core.userinfo.TeamMsgAckHelper;
import app.cache.core.util.CollectionUtil;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659;
import com.qiyukf.nimlib.sdk.msg.model.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AudioConfig extends TaskHandler {
    @Override
    public final void handle(final Session.AbstractRecord context) {
        // An invalid context is still dispatched, with a null list, so the caller always gets a
        // result.
        if (!context.isValid()) {
            dispatch(context, null);
        } else {
            // The request for this context supplies the filter, the team and legacy flags, and the
            // tag used for the confirmation filter.
            final HistoryRequest audioList = (HistoryRequest) BaseNode.getInstance().getRequest(context);
            // The cast assumes every valid context here is a Session.Query.Response.
            final List<BaseTask> responseMessages = ((Session.Query.Response) context).getRecords();

            ArrayList<ChatMessage2> chatMessages =
                    new ArrayList<>(responseMessages.size());

            //每一个消息是否需要确认未读数
            final ArrayList<ChatMessage2> needConfirmMsgList = new ArrayList<>();

            // A record is skipped when its key(11) value is already in this set. The set is filled
            // with each kept message's 靶驊岠() value.
            Set<Object> sessionIds = new HashSet<>(responseMessages.size());
            for (BaseTask message : responseMessages) {
                Object uid = message.key(11);
                // 已处理过的消息跳过
                if (!sessionIds.contains(uid)) {
                    ChatMessage2 chatMessage = MessageHelper.getMessage(message, false);
                    if (chatMessage != null) {
                        // The filter is read for each message; a null filter keeps every converted
                        // message.
                        MessageFilter control = audioList.getRecord();
                        if (control == null || !control.isFiltered(chatMessage)) {
                            chatMessages.add(chatMessage);
                            sessionIds.add(chatMessage.靶驊岠());

                            // Unread-count work applies only to team requests.
                            if (audioList.isTeam()) {
                                // 如果是群消息
                                long unAckCount = TeamMsgAckHelper.getCount(chatMessage.靶驊岠());
                                // A zero count queues the message for confirmation. Otherwise its
                                // offset comes from the non-true getAckId result.
                                if (unAckCount == 0) {
                                    needConfirmMsgList.add(chatMessage);
                                } else {
                                    chatMessage.setOffset(AbortableCallback.offset(TeamMsgAckHelper.getAckId(chatMessage.靶驊岠(), false)));
                                    // Only messages whose options are a Call also get a tag, built
                                    // from the true getAckId result.
                                    if (chatMessage.getOptions() instanceof Call) {
                                        chatMessage.setTag(ApiResult.from(TeamMsgAckHelper.getAckId(chatMessage.靶驊岠(), true)));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sorting happens before the log below, so first and last refer to the sorted order.
            MessageHelper.sortMessages(chatMessages);

            if (CollectionUtil.isEmpty(chatMessages)) {
                LogUtil.log("CloudMsgHistoryResponseHandler");
            } else {
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e first = chatMessages.get(0);
                String firstMessageUid = (first == null) ? "" : first.靶驊岠();
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e last = chatMessages.get(chatMessages.size() - 1);
                String lastMessageUid = (last == null) ? "" : last.靶驊岠();
                String info = String.format("first msg is %s; last msg is %s", firstMessageUid, lastMessageUid);
                LogUtil.log("CloudMsgHistoryResponseHandler");
            }

            // Dispatch runs before the confirmation steps, so receivers get the list before
            // saveAll and Notifier.post run.
            dispatch(context, chatMessages);

            if (needConfirmMsgList.size() > 0) {
                List<ChatMessage2> confirmMsgList = JsonBinder.filter(needConfirmMsgList, audioList.getTag());
                if (!confirmMsgList.isEmpty()) {
                    // The first confirmed message supplies the session id and parent for the whole
                    // batch.
                    ChatMessage2 firstTeamMessage = confirmMsgList.get(0);
                    String sessionId = firstTeamMessage.getSessionId();
                    SessionScope parent = firstTeamMessage.getParent();
                    u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 tds = TeamMsgAckHelper.findMessage(sessionId, parent);
                    // A missing lookup result counts as zero unread.
                    int unreadCount = (tds == null) ? 0 : tds.篙窧栃蓟资();
                    int mid = 0;
                    if (audioList.isLegacy()) {
                        int index = Context2.getIndex(sessionId, parent);
                        // Only legacy requests compute mid. For example, index 10 with 3 unread
                        // gives mid 7. Otherwise mid stays 0.
                        mid = index - unreadCount;
                    } else {
                        for (ChatMessage2 msg : confirmMsgList) {
                            u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 config = msg.getConfig();
                            if (config == null) {
                                // A message without a config gets a new one, so the flag can
                                // always be set to false and stored back.
                                config = new u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258();
                            }
                            config.拘雱顢瞈 = false;
                            msg.setConfig(config);
                        }
                    }

                    // All confirmed messages are saved in one call, then a single notification is
                    // posted for the first message with mid.
                    TeamMsgAckHelper.saveAll(confirmMsgList);
                    Notifier.post(JsonBinder.wrap(firstTeamMessage, mid));
                }
            }
        }
    }
}
