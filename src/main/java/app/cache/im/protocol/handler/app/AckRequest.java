/*
 * Routes a pin packet by its type code. Replies to this client's own requests (15, 16, 17, 21)
 * fetch the matching request through BaseNode.getService().handle, write the result to CacheStore,
 * then sendAck with a time or a ResponseInfo. Pushed notifications (18/115, 19/116, 20/117) wrap
 * key and meta in a ListHolder, change CacheStore, and tell PinNotifier, with no ack. Invalid
 * packets get only a null ack, and unknown codes are dropped.
 */
package app.cache.im.protocol.handler.app;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

import java.util.ArrayList;
import java.util.List;

import app.cache.im.model.ResponseInfo;
import app.cache.im.model.ListHolder;
import app.cache.userinfo.RecentSessionMeta;
import app.cache.im.model.BaseCallback;
import app.cache.im.model.CacheStore;
import app.cache.im.protocol.request.protocol.Call;
import app.cache.im.protocol.request.protocol.UpdateRequest;
import app.cache.im.protocol.request.protocol.RemoveRequest;
import app.cache.im.protocol.request.protocol.ClearRequest;
import app.cache.im.protocol.PinPacket$Response;
import app.cache.im.protocol.PinPacket$Responses.AddResponse;
import app.cache.im.protocol.PinPacket$Responses.UpdateResponse;
import app.cache.im.protocol.PinPacket$Responses.RemoveResponse;
import app.cache.im.protocol.PinPacket$Responses.ClearResponse;
import app.cache.im.protocol.PinPacket$Responses.AddNotify;
import app.cache.im.protocol.PinPacket$Responses.UpdateNotify;
import app.cache.im.protocol.PinPacket$Responses.RemoveNotify;
import app.cache.im.protocol.handler.BaseHandler;
import app.cache.im.protocol.BaseNode;
import app.cache.im.observer.PinNotifier;
import app.cache.im.Database$DbHelper;
import app.cache.im.AppContextHolder;

/**
 * 消息置顶相关响应的处理器
 */
public final class AckRequest extends BaseHandler {
    @Override
    public final void handle(PinPacket$Response response) {
        // 校验
        if (!response.isValid()) {
            // Invalid packets skip all cache work; the ack carries null instead of a time or
            // result.
            sendAck(response, null);
        } else {
            // 按命令类型分发
            switch (response.getType()) {
                case 15: {
                    // 添加置顶的响应
                    AddResponse addResponse = (AddResponse) response;
                    // The server time fills both time arguments of the new RecentSessionMeta and
                    // is also the ack payload.
                    long time = addResponse.getTime();
                    // The pending request, not the response, supplies the event and ext that
                    // identify the pinned item.
                    Call call = (Call) BaseNode.getService().handle(addResponse);
                    ListHolder holder = new ListHolder(call.getEvent(),
                            new RecentSessionMeta(AppContextHolder.getAccount(), call.getExt(), time, time));
                    // saveAll takes a list, so the single holder is wrapped in a one-element list.
                    List<ListHolder> list = new ArrayList<>(1);
                    list.add(holder);
                    CacheStore.saveAll(list);
                    sendAck(addResponse, time);
                    return;
                }
                case 16: {
                    // 更新置顶的响应
                    UpdateResponse updateResponse = (UpdateResponse) response;
                    long time = updateResponse.getTime();
                    UpdateRequest request = (UpdateRequest) BaseNode.getService().handle(updateResponse);
                    // Both store arguments are derived from this key: its 靶驊岠() value and
                    // BaseCallback.status(key).
                    u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = request.getEvent();
                    String ext = request.getExt();
                    // The response time goes in the last slot; the update notification puts
                    // meta.getSeq() in the same slot.
                    CacheStore.update(key.靶驊岠(), BaseCallback.status(key), ext, time);
                    sendAck(updateResponse, time);
                    return;
                }
                case 17: {
                    // 移除置顶的响应
                    RemoveResponse removeResponse = (RemoveResponse) response;
                    u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key =
                            ((RemoveRequest) BaseNode.getService().handle(removeResponse)).getEvent();
                    // Nothing about time is stored on removal; getTime() is only the ack payload.
                    CacheStore.remove(key.靶驊岠(), BaseCallback.status(key));
                    sendAck(removeResponse, removeResponse.getTime());
                    return;
                }
                // Two type codes share each notification branch and are cast to the same notify
                // type.
                case 18:
                case 115: {
                    // 置顶添加通知
                    AddNotify notify = (AddNotify) response;
                    ListHolder holder = new ListHolder(notify.getKey(), notify.getMeta());
                    List<ListHolder> list = new ArrayList<>(1);
                    list.add(holder);
                    CacheStore.saveAll(list);
                    // Notifications send no ack; listeners are told only after the store has been
                    // written.
                    PinNotifier.notifyAdded(holder);
                    return;
                }
                case 19:
                case 116: {
                    // 置顶更新通知
                    UpdateNotify notify = (UpdateNotify) response;
                    ListHolder holder = new ListHolder(notify.getKey(), notify.getMeta());
                    u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = holder.getKey();
                    RecentSessionMeta meta = holder.getMeta();
                    // Either value may be null; the store update is then skipped, yet listeners
                    // are still notified with the holder as given.
                    if (key != null && meta != null) {
                        CacheStore.update(key.靶驊岠(), BaseCallback.status(key), meta.getExt(), meta.getSeq());
                    }
                    PinNotifier.notifyUpdated(holder);
                    return;
                }
                case 20:
                case 117: {
                    // 置顶移除通知
                    RemoveNotify notify = (RemoveNotify) response;
                    ListHolder holder = new ListHolder(notify.getKey(), notify.getMeta());
                    u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = holder.getKey();
                    // A null key skips the removal, but notifyRemoved still runs.
                    if (key != null) {
                        CacheStore.remove(key.靶驊岠(), BaseCallback.status(key));
                    }
                    PinNotifier.notifyRemoved(holder);
                    return;
                }
                case 21: {
                    // 同步会话置顶列表的响应
                    ClearResponse item = (ClearResponse) response;
                    long time = item.getTime();
                    // The flag decides whether the local list is replaced; when false the store is
                    // untouched, but the ack still carries the flag and holders.
                    boolean b = item.getFlag();
                    ArrayList<ListHolder> f = item.getHolders();
                    ClearRequest request = (ClearRequest) BaseNode.getService().handle(item);
                    if (b) {
                        // 先清空该会话的本地置顶记录
                        String sessionId = request.getSessionId();
                        // A null or empty session id skips the delete, but saveAll still runs, so
                        // the synced holders are added over existing rows.
                        if (!TextUtils.isEmpty(sessionId)) {
                            // Single quotes are doubled so the id stays inside the SQL string
                            // literal, e.g. a'b becomes 'a''b'.
                            String s2 = String.format("DELETE FROM msg_pin WHERE session_id='%s'",
                                    sessionId.replace("'", "''"));
                            // The delete runs before saveAll, so pins absent from the synced list
                            // do not remain.
                            Database$DbHelper.getInstance().getWritable().execSQL(s2);
                        }
                        CacheStore.saveAll(f);
                    }
                    // Time, flag and holders are bundled for the ack whatever the flag's value.
                    sendAck(item, new ResponseInfo(time, b, f));
                    return;
                }
                // Unknown type codes return without an ack or any cache change.
                default:
                    return;
            }
        }
    }
}
