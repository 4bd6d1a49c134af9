/*
 * Builds the app's message notifications. It supplies the title, the text and the tap intent,
 * derives each notification id from a message's long value, and cancels shown notifications on
 * request. getNotificationId records every value it turns into an id in NO_TAG, and
 * cancelNotifications later reads that set, so a notification can only be cancelled here if
 * getNotificationId saw its message first. Display, pending intents and cancellation all fold ids
 * through toNotificationId or the same cast, which keeps them in step.
 */
package app.core.notification.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.notification.AppContext;
import app.core.notification.common.log.util.LogUtil;
import app.core.notification.config.SdkOptions;
import app.core.notification.config.model.MessageTypes;
import app.core.notification.msg.MessageLookup;
import app.core.notification.msg.MsgNotifyRecord;
import app.core.notification.util.CollectionUtils;

/**
 * NO_TAG keeps the full long values, not the folded ints, so scope 2 can look the messages up
 * again by string id. Entries leave the set only in cancelNotifications.
 */
public final class CacheStore extends BaseCallback {

    // ids of the messages whose notifications are currently shown
    private final HashSet<Long> NO_TAG = new HashSet<>();

    public CacheStore(Context context) {
        super(context);
    }

    @Override
    public final int getNotificationId(MsgNotifyRecord msgNotifyRecord) {
        // A null record is not recorded and gets id 0 from toNotificationId.
        if (msgNotifyRecord != null) {
            NO_TAG.add(msgNotifyRecord.伂俊視哤郮倹嚢寚朏睇告鉵());
        }
        return toNotificationId(msgNotifyRecord);
    }

    @Override
    public final CharSequence getContentTitle(MsgNotifyRecord message, String content, Map<String, MsgNotifyRecord> records, boolean isMultiSession) {
        // With several sessions, the shared title from AppContext replaces the per-message
        // summary.
        return isMultiSession ? AppContext.get().multiSessionTitle : getSummary(message, content);
    }

    @Override
    public final PendingIntent getPendingIntent(Map<String, MsgNotifyRecord> records) {
        Intent intent = new Intent();
        intent.setComponent(BaseNode.getComponent());
        MsgNotifyRecord message = null;
        if ((records != null) && records.size() > 0) {
            // Only the first value in the map's iteration order becomes the tap target; the other
            // records are not put in the intent.
            message = (MsgNotifyRecord) records.values().toArray()[0];
            ArrayList<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> saveMessage = new ArrayList<>();
            saveMessage.add(message);
            SdkOptions options = AppContext.getConfig().options;
            MessageTypes.ExtraFormat extraFormat;
            // Falls back to the list form when no options or no format is configured.
            if (options == null || (extraFormat = options.extraFormat) == null) {
                extraFormat = MessageTypes.ExtraFormat.MESSAGE;
            }
            switch (extraFormat) {
                case JSON_ARR_STR:
                    // JSON_ARR_STR sends the one-element list as a JSON string under the
                    // session-content key; every other format sends the list itself under the
                    // content key.
                    intent.putExtra("com.qiyukf.nim.EXTRA.NOTIFY_SESSION_CONTENT", toJson(saveMessage));
                    break;
                default:
                    intent.putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", saveMessage);
                    break;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code equals the notification id, so each message gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes the extras of one reused for the same id. With no
        // records the code is 0 and the intent carries no extras.
        int requestCode = toNotificationId(message);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= 23) {
            LogUtil.log("UnfoldedNotification");
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            LogUtil.log("UnfoldedNotification");
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    @Override
    public final String getContentText(MsgNotifyRecord message, int newMsgCount, Map<String, MsgNotifyRecord> records, String summary, boolean isMultiSession) {
        return isMultiSession ? getText() : summary;
    }

    /**
     * Does nothing here; ids are already recorded in getNotificationId.
     */
    @Override
    public final void onNotificationShown(Notification notification, int notificationId) {
    }

    @Override
    public final void cancelNotifications(@NonNull final NotificationManager nm, @NonNull ClientOptions options) {
        // Scopes other than 0 and 2 match no case and cancel nothing.
        switch (options.getScope()) {
            case 0:
                // cancel every shown notification
                Iterator<Long> iterator = NO_TAG.iterator();
                while (iterator.hasNext()) {
                    nm.cancel(NotificationType.MESSAGE.getTag(), Math.abs((int) iterator.next().longValue()));
                    // Removing through the iterator empties the set while walking it without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
                break;
            case 2:
                // cancel only the notifications that belong to the given items
                if (CollectionUtils.isEmpty(NO_TAG)) {
                    LogUtil.log("UnfoldedNotification");
                } else {
                    final List<u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd> items = options.getItems();
                    if (!CollectionUtils.isEmpty(items)) {
                        // Turns the stored values into strings, loads their messages, and then
                        // keeps only those that match any of the given items.
                        List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> filter = MessageLookup.getFilter(CollectionUtils.toStringList(NO_TAG, true, String::valueOf));
                        Collection<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> selected = CollectionUtils.select(filter, (m) -> matchesAny(items, m));
                        for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message : selected) {
                            long serverTime = message.伂俊視哤郮倹嚢寚朏睇告鉵();
                            // Same folding as toNotificationId, so it hits the id the notification
                            // was shown with.
                            int id = Math.abs((int) serverTime);
                            nm.cancel(NotificationType.MESSAGE.getTag(), id);
                            // The long is boxed to Long, which matches the stored entries.
                            NO_TAG.remove(serverTime);
                        }
                    }
                }
                break;
        }
    }

    private static int toNotificationId(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        // Keeps the low 32 bits, then drops the sign: 4294967297 casts to 1, and -5 becomes 5.
        // Values that differ only above bit 31 share an id.
        return message != null ? Math.abs((int) message.伂俊視哤郮倹嚢寚朏睇告鉵()) : 0;
    }

    private static Boolean matchesAny(List<u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd> sessionIds, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        if (message == null) {
            return Boolean.FALSE;
        }
        String sessionId = message.getSessionId();
        MessageTypes.SessionType parent = message.玃軁快珙啧鑜牆畢();
        // Messages lacking a session id or session type never match any item.
        if (TextUtils.isEmpty(sessionId) || (parent == null)) {
            return Boolean.FALSE;
        }
        final long time = message.婡锉窦();
        return CollectionUtils.filter(sessionIds, (m) -> matchesSession(sessionId, parent, time, m));
    }

    private static Boolean matchesSession(String key, MessageTypes.SessionType parent, long time, u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd m) {
        // An item matches when the session id and type are equal and the message's 婡锉窦 value is
        // not greater than the item's. For example, an item at 100 covers messages at 90 or 100,
        // but not 110.
        return (m != null) && key.equals(m.getSessionId()) && parent == m.玃軁快珙啧鑜牆畢() && time <= m.婡锉窦();
    }
}
