/*
 * Tracks, for a list of chat messages held by the AckRequest base class, which messages show a
 * timestamp, and acknowledges messages as they are bound. sort walks messages in order and marks
 * those more than five minutes after the last marked one, storing the last marked message in
 * setMuteMode. removeMessage deletes an item and repairs those marks around the gap. getSortOrder
 * and setMuteMode are the state these share, and isSorted reads the marks back. Float values kept
 * per message and two callback interfaces are stored here, but this class never calls the
 * callbacks.
 */
package app.ui.route.model.bridge.form;

import android.content.Context;
import android.view.View;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.unicorn.bridge.cache.filter.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;
import com.qiyukf.unicorn.u7105u8a16u9185u5d7fu7be7u501cu79ae.u8034u9c55$u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u52b2u7801u9fa2u5bf7u589cu55cb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.session.audio.AudioConfig;
import app.ui.session.audio.constant.MessageState;
import app.cache.userinfo.IMMessageImpl;
import app.ui.session.userinfo.TeamMsgAckHelper;
import app.ui.route.model.chat.ChatRoom;
import app.ui.route.model.handler.MessageHandlers;
import app.ui.route.session.form.ApiResult;
import app.ui.route.session.form.AckRequest;

public final class Call extends AckRequest<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> {

    /**
     * Holds the 靶驊岠() keys of messages marked to show a timestamp; setSortOrder is its only writer
     * and isSorted its only reader.
     */
    private Set<String> getSortOrder = new HashSet<>();
    /**
     * Float per 靶驊岠() key; a key with no entry reads as 0 through getFileSize.
     */
    private Map<String, Float> fileSize = new HashMap<>();
    private DnsService level;

    private BaseTask muteMode;

    /**
     * Last message that was marked by sort, or the nearest marked message found by removeMessage;
     * the next sort measures gaps from it unless clear is true.
     */
    private u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e setMuteMode;

    public Call(Context context, List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messageList, ApiResult listener) {
        super(context, messageList, listener);
    }

    /**
     * Only the notification type from 熕伣鐮() counts, so such messages are never marked and never
     * become the anchor for gap checks.
     */
    private static boolean isNotification(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        switch (message.熕伣鐮()) {
            case notification:
                return true;
            default:
                return false;
        }
    }

    public final void setLevel(DnsService level) {
        this.level = level;
    }

    public final DnsService getLevel() {
        return level;
    }

    /**
     * Adding or removing by key is idempotent, so marking the same message twice leaves one entry.
     */
    private void setSortOrder(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean b) {
        if (b) {
            getSortOrder.add(message.靶驊岠());
        } else {
            getSortOrder.remove(message.靶驊岠());
        }
    }

    @Override
    protected final void onBindItem(int position) {
        super.onBindItem(position);
        // 这里需要做下消息ACK
        u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message = getItem(position);
        u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 filter = MessageHandlers.getHandler(message);
        if (filter != null) {
            // The handler is asked even for messages already read; without a handler nothing is
            // acknowledged.
            final boolean isRead = message.岍裏貪曹敹琵晛棼欆镀镔旍() == MessageState.Status.read;
            final boolean isHandled = filter.鼾觛项塘灅荩钭蘸烞愯堣(id, message, isRead);
            // Status is set to read before the ack is sent, so a later bind of the same message
            // sees read and sends no second ack.
            if (!isRead && isHandled) {
                message.排昝嘙蛛筈狤憯耈(MessageState.Status.read);
                TeamMsgAckHelper.sendAck((IMMessageImpl) message);
            }
        }
    }

    /**
     * 指出消息是否显示消息时间
     *
     * @param message 给定的消息对象
     * @return 如果返回true为可以显示，否则false
     */
    public final boolean isSorted(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        return this.getSortOrder.contains(message.靶驊岠());
    }

    /**
     * 消息排序，只有满足一定范围（默认5分钟）的消息才显示消息时间，小于间隔时间消息不显示消息事件
     *
     * 消息显示规则：1、消息过滤中间5分钟的，避免时间戳信息过多重复
     * 2、特殊通知消息不显示、过滤
     *
     * @param messageList 需要进行排序的消息列表
     * @param clear       是否从头开始计算，不沿用上次记录的消息
     * @param trend       是否保存最后一条显示时间的消息
     */
    public final void sort(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messageList, boolean clear, boolean trend) {
        // A null anchor makes the first non-notification message in the list show a timestamp.
        u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e chitchat = clear ? null : setMuteMode;
        for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message : messageList) {
            boolean flag;
            // 1、特殊消息不展示时间戳
            if (isNotification(message)) {
                flag = false;
                setSortOrder(message, false);
            } else {
                // 2、判断是否有检查必要性
                if (chitchat != null) {
                    // The gap is measured from the last marked message, not the previous one: with
                    // the anchor at 1,000,000 ms, a message at 1,200,000 gives 200,000 and stays
                    // unmarked, and one at 1,400,000 gives 400,000, is marked and becomes the new
                    // anchor; negative gaps also stay unmarked.
                    long view = message.婡锉窦() - chitchat.婡锉窦();
                    // 检查设定的是5分钟内时差
                    if (view < 300000L) {
                        // 该消息比较和上一条消息时差很短，不显示时间戳
                        flag = false;
                        setSortOrder(message, false);
                    } else {
                        // 该消息比较和上一条消息时差较长，显示时间戳
                        flag = true;
                        setSortOrder(message, true);
                    }
                } else {
                    // 该消息与上一条需要比较的数据为空，显示时间戳
                    flag = true;
                    setSortOrder(message, true);
                }
            }
            if (flag) {
                chitchat = message;
            }
        }
        // Only when trend is true does the anchor carry over to the next call; otherwise the
        // stored anchor stays as it was.
        if (trend) {
            setMuteMode = chitchat;
        }
    }

    /**
     * 删除单条消息以后rebuild展示列表的时间戳
     */
    public final void removeMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        // 1、找到view中当前item的位置
        if (message == null) {
            return;
        }
        // Index becomes the position of the first item equal to message under 嫆鵱朌璖棒纚饯拌飾曯任, or the
        // number of items scanned when none matches.
        int index = 0;
        for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e msg : this.getData()) {
            if (msg.嫆鵱朌璖棒纚饯拌飾曯任(message)) {
                break;
            }
            index++;
        }
        // Returns without touching data or marks when index is not below getCount().
        if (index >= this.getCount()) {
            // 2、该消息可能不存在
            return;
        }

        // 3、删除列表对象
        this.getData().remove(index);
        // 4、从排序列表数据中删除
        if (isSorted(message)) {
            setSortOrder(message, false);
            if (this.getCount() > 0) {
                // Takes the item that moved into the deleted slot, or the new last item when the
                // deleted one was last: deleting index 4 of 5 leaves count 4, so item 3 is used.
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e msg = index == getCount() ? getItem(index - 1) : getItem(index);
                if (isNotification(msg)) {
                    this.setSortOrder(msg, false);
                    // 被删除的是最后显示时间的消息时，往前找最近一条显示时间的消息
                    if (this.setMuteMode != null && this.setMuteMode.嫆鵱朌璖棒纚饯拌飾曯任(message)) {
                        this.setMuteMode = null;
                        for (int i = getCount() - 1; i >= 0; i--) {
                            u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e item = getItem(i);
                            if (isSorted(item)) {
                                this.setMuteMode = item;
                                break;
                            }
                        }
                    }
                } else {
                    // The neighbour inherits the timestamp without a new five-minute check against
                    // earlier marked messages, and becomes the anchor if there was none or the
                    // deleted message was the anchor.
                    this.setSortOrder(msg, true);
                    if (this.setMuteMode == null || this.setMuteMode.嫆鵱朌璖棒纚饯拌飾曯任(message)) {
                        this.setMuteMode = msg;
                    }
                }
            } else {
                // The list is now empty, so no anchor remains.
                this.setMuteMode = null;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 获取文件大小
     *
     * @param message 消息对象
     * @return 文件大小，未记录时为0
     */
    public final float getFileSize(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        // Avoids unboxing a null when the key has no entry.
        Float size = fileSize.get(message.靶驊岠());
        return size == null ? 0 : size;
    }

    public final void setMuteTask(BaseTask muteTask) {
        this.muteMode = muteTask;
    }

    public final BaseTask getMuteTask() {
        return muteMode;
    }

    /**
     * 设置文件大小
     *
     * @param message  消息对象
     * @param fileSize 文件大小
     */
    public final void setFileSize(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, float fileSize) {
        this.fileSize.put(message.靶驊岠(), fileSize);
    }

    /**
     * Stored through setLevel and returned by getLevel; no method here invokes refresh or load.
     */
    public interface DnsService {
        void refresh();

        void load();
    }

    /**
     * Stored through setMuteTask and returned by getMuteTask; this class calls none of its
     * methods.
     */
    public interface BaseTask {
        boolean isEnabled();

        void start();
        void stop();

        void handleMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
        void query(long time, AudioConfig<String> callback);

        void onForm(ChatRoom.BaseForm option);
        boolean onItemLongClick(View view, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
        void onMessageClick(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
        void onResponse(u52b2u7801u9fa2u5bf7u589cu55cb card, String filed, AudioConfig<String> callback);

        void filter(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);
    }
}
