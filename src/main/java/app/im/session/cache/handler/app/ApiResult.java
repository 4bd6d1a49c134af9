/*
 * Handles quick-comment responses by dispatching each AbstractRecord passed to handle on its
 * runtime type. For ConfigRecord, FocusRecord and AvatarCache, it takes the matching pending
 * request from RequestTracker and resolves the parent ChatMessage2 through CacheStore. For the
 * first two, it writes to the cache only when that message is muted. All three paths finish by
 * calling BaseHandler.onComplete. ApiRecord and ResultRecord have no tracked request: each is
 * built from two PacketRecords, optionally written to the cache, and then handed to
 * CommentNotifier to save or remove.
 */
package app.im.session.cache.handler.app;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5f3cu8657u6f37;
import com.qiyukf.nimlib.sdk.msg.model.u7383u8ec1u5febu73d9u5567u945cu7246u7562;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.im.session.AppContext;
import app.im.session.Storage;
import app.im.session.cache.CollectionUtils.AbstractRecord;
import app.im.session.cache.CollectionUtils.BaseNode.ApiRecord;
import app.im.session.cache.CollectionUtils.BaseNode.AvatarCache;
import app.im.session.cache.CollectionUtils.BaseNode.ConfigRecord;
import app.im.session.cache.CollectionUtils.BaseNode.FocusRecord;
import app.im.session.cache.CollectionUtils.BaseNode.ResultRecord;
import app.im.session.cache.RequestTracker;
import app.im.session.cache.handler.BaseHandler;
import app.im.session.cache.request.comment.AddCommentRequest;
import app.im.session.cache.request.comment.QueryCommentsRequest;
import app.im.session.cache.request.comment.RemoveCommentRequest;
import app.im.session.notify.CommentNotifier;
import app.im.session.protocol.packet.model.PacketRecord;
import app.im.session.userinfo.CacheStore;
import app.im.session.userinfo.ChatMessage2;
import app.im.session.util.log.core.AppContextHolder;

public final class ApiResult extends BaseHandler {

    // Maps each entry's key id to the entry.
    private static HashMap<String, u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762> buildEntryMap(AvatarCache cache) {
        List<PacketRecord> records = cache.getRecords();
        // A null record list is treated as empty, which yields an empty map rather than a
        // NullPointerException.
        if(records == null) {
            records = new ArrayList<>(0);
        }

        int size = records.size();
        HashMap<String, u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762> entries = new HashMap<>(size << 1);
        for(PacketRecord record : records) {
            u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762 entry = u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762.溌錌婳儷藔堫滷鯺钠繰霐冔(record);
            u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = entry.getKey();
            if(key != null) {
                String uuid = key.靶驊岠();
                if(TextUtils.isEmpty(uuid) ^ true) {
                    entries.put(uuid, entry);
                }
            }
        }

        return entries;
    }

    /**
     * Wraps the single option in a one-element list, because CacheStore.saveRecords takes a list.
     */
    private static void addRecord(String uuid, u5f3cu8657u6f37 option) {
        ArrayList<u5f3cu8657u6f37> options = new ArrayList<>(1);
        options.add(option);
        CacheStore.saveRecords(uuid, options);
    }

    /**
     * Resolves the message again from CacheStore by its 靶驊岠() id rather than trusting the passed
     * object. Returns null for a null argument, an empty id, or a cached object that is not a
     * ChatMessage2.
     */
    private static ChatMessage2 toChatMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        ChatMessage2 result = null;
        if(message != null) {
            String uuid = message.靶驊岠();
            if(TextUtils.isEmpty(uuid) ^ true) {
                message = CacheStore.findMessage(uuid);
                if(message instanceof ChatMessage2) {
                    result = (ChatMessage2)message;
                }
            }
        }

        return result;
    }

    /**
     * Sets the update time on the message and persists it through CacheStore.saveMessage, so later
     * reads from the cache see the new time.
     */
    private static void updateTime(ChatMessage2 message, long time) {
        StringBuilder logMessage = (new StringBuilder("do update time tag, time=")).append(time);
        AppContextHolder.logDebug("QuickCommentResponseHandler");
        message.setUpdateTime(time);
        CacheStore.saveMessage(message);
    }

    @Override
    public final void handle(AbstractRecord response) {
        // Invalid responses complete at once with a null result and never touch RequestTracker or
        // the cache.
        if(!response.isValid()) {
            BaseHandler.onComplete(response, null);
        } else if(response instanceof ConfigRecord) {
            ConfigRecord configRecord = (ConfigRecord)response;
            // RequestTracker returns the pending request paired with this response, or null if
            // none matches. The cast assumes a ConfigRecord always pairs with an
            // AddCommentRequest.
            AddCommentRequest request = (AddCommentRequest)RequestTracker.getInstance().handle(configRecord);
            if(request == null) {
                AppContextHolder.logDebug("QuickCommentResponseHandler");
                BaseHandler.onComplete(configRecord, null);
            } else {
                long time = configRecord.getTime();
                ChatMessage2 message = toChatMessage(request.getParent());
                if(message == null) {
                    AppContextHolder.logDebug("QuickCommentResponseHandler");
                    BaseHandler.onComplete(configRecord, null);
                } else if(message.isMuted()) {
                    updateTime(message, time);
                    u5f3cu8657u6f37 option = new u5f3cu8657u6f37(AppContext.getAccount(), request.getKey(), time, request.getSessionId());
                    addRecord(message.靶驊岠(), option);
                    BaseHandler.onComplete(configRecord, null);
                } else {
                    AppContextHolder.logDebug("QuickCommentResponseHandler");
                    BaseHandler.onComplete(configRecord, null);
                }
            }
        } else if(response instanceof FocusRecord) {
            FocusRecord focusRecord = (FocusRecord)response;
            // The cast assumes a FocusRecord always pairs with a RemoveCommentRequest. Unlike the
            // ConfigRecord path, a null parent is checked explicitly before the message lookup.
            RemoveCommentRequest request = (RemoveCommentRequest)RequestTracker.getInstance().handle(focusRecord);
            if(request == null) {
                AppContextHolder.logDebug("QuickCommentResponseHandler");
                BaseHandler.onComplete(focusRecord, null);
            } else {
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e parent = request.getParent();
                if(parent == null) {
                    AppContextHolder.logDebug("QuickCommentResponseHandler");
                    BaseHandler.onComplete(focusRecord, null);
                } else {
                    long time = focusRecord.getTime();
                    ChatMessage2 message = toChatMessage(parent);
                    if(message == null) {
                        AppContextHolder.logDebug("QuickCommentResponseHandler");
                        BaseHandler.onComplete(focusRecord, null);
                    } else if(message.isMuted() ^ true) {
                        AppContextHolder.logDebug("QuickCommentResponseHandler");
                        BaseHandler.onComplete(focusRecord, null);
                    } else {
                        updateTime(message, time);
                        String account = AppContext.getAccount();
                        CacheStore.updateKey(message.靶驊岠(), account, request.getSessionId());
                        BaseHandler.onComplete(focusRecord, null);
                    }
                }
            }
        } else if(response instanceof ApiRecord) {
            ApiRecord apiRecord = (ApiRecord)response;
            PacketRecord record = apiRecord.getRecord();
            PacketRecord other = apiRecord.getOther();
            // The key and the option both come from the two packets, and the cache is written only
            // when both are non-null.
            u7383u8ec1u5febu73d9u5567u945cu7246u7562 handleOption = new u7383u8ec1u5febu73d9u5567u945cu7246u7562(record, other);
            u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = handleOption.getKey();
            u5f3cu8657u6f37 option = handleOption.溌錌婳儷藔堫滷鯺钠繰霐冔();
            if(key != null && option != null) {
                String uuid = key.靶驊岠();
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e cached = CacheStore.findMessage(uuid);
                ChatMessage2 message = cached instanceof ChatMessage2 ? (ChatMessage2)cached : null;
                if(message != null && message.isMuted()) {
                    AppContextHolder.logDebug("QuickCommentResponseHandler");
                    addRecord(uuid, option);
                    long time = option.婡锉窦();
                    updateTime(message, time);
                }
            }

            // The notifier is called even when no cached muted message was found, so notification
            // does not depend on the cache update.
            CommentNotifier.save(handleOption);
        } else if(response instanceof ResultRecord) {
            ResultRecord resultRecord = (ResultRecord)response;
            PacketRecord record = resultRecord.getMessage();
            PacketRecord other = resultRecord.getOther();
            u7383u8ec1u5febu73d9u5567u945cu7246u7562 handleOption = new u7383u8ec1u5febu73d9u5567u945cu7246u7562(record, other);
            u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 key = handleOption.getKey();
            u5f3cu8657u6f37 option = handleOption.溌錌婳儷藔堫滷鯺钠繰霐冔();
            if(key != null && option != null) {
                String uuid = key.靶驊岠();
                u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e cached = CacheStore.findMessage(uuid);
                ChatMessage2 message = cached instanceof ChatMessage2 ? (ChatMessage2)cached : null;
                if(message != null && message.isMuted()) {
                    AppContextHolder.logDebug("QuickCommentResponseHandler");
                    // Mirrors the ApiRecord path, except that it calls CacheStore.updateKey with
                    // the option's own account and session values instead of adding a record.
                    CacheStore.updateKey(uuid, option.焅訖醅嵿篧倜禮(), option.孎鉆衚攏藽讶());
                    long time = option.婡锉窦();
                    updateTime(message, time);
                }
            }

            // Like the save path, removal is always reported to the notifier.
            CommentNotifier.remove(handleOption);
        } else if(response instanceof AvatarCache) {
            AvatarCache cache = (AvatarCache)response;
            QueryCommentsRequest request = (QueryCommentsRequest)RequestTracker.getInstance().handle(cache);
            List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages;
            // A missing request or a null record list becomes an empty list, so onComplete still
            // receives an empty result list rather than null.
            if(request == null || (messages = request.getRecords()) == null) {
                messages = new ArrayList<>(0);
            }

            int size = messages.size();
            HashMap<String, u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762> entries = buildEntryMap(cache);
            ArrayList<u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762> results = new ArrayList<>(size);
            for(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e item : messages) {
                ChatMessage2 message = toChatMessage(item);
                if(message != null) {
                    String uuid = message.靶驊岠();
                    u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762 entry = entries.get(uuid);
                    // When the response entry exists and its 塱悀郩勵壈暠桕刴沵丞() flag is set, the
                    // quick_comment rows for this uuid are deleted before the entry's own record
                    // list is saved.
                    if(entry != null && entry.塱悀郩勵壈暠桕刴沵丞()) {
                        String sql = "DELETE FROM quick_comment where uuid='" + Storage.Sql.Output.getKey(uuid) + "'";
                        Storage.DbHelper.getInstance().getDatabase().execute(sql);
                        CacheStore.saveRecords(uuid, entry.孎鉆衚攏藽讶());
                    } else {
                        ArrayList<u5f3cu8657u6f37> storedOptions = CacheStore.loadRecords(uuid);
                        // Otherwise a new entry is built from the locally stored records. Its time
                        // comes from the response entry when one exists, else from the message.
                        // For example, with no entry and a message update time of 1000, the new
                        // entry carries 1000, and updateTime then writes 1000 back unchanged.
                        long time = entry == null ? message.getUpdateTime() : entry.婡锉窦();
                        entry = new u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762(message.getSubject(), storedOptions, false, time);
                    }
                    updateTime(message, entry.婡锉窦());
                    results.add(entry);
                }
            }

            // Results follow the order of the request's messages, and messages that do not resolve
            // to a ChatMessage2 are skipped.
            BaseHandler.onComplete(cache, results);
        }
    }
}
