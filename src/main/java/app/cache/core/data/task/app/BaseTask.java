/*
 * Routes each request by its runtime type so that the in-memory CacheStore and the collect_info
 * table stay in step, then passes a result to BaseHandler.finish. Invalid requests are finished at
 * once with null. An AbortableCallback stores its single record, and a BaseNode removes cached ids
 * found by a DAO query. A Cursor2 rewrites one collect_info row, and an AppContextHolder stores
 * its records only when its DAO query reports success.
 */
package app.cache.core.data.task.app;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.cache.core.userinfo.AvatarCache;
import app.cache.userinfo.UserInfoRecord;
import app.cache.core.userinfo.CacheStore;
import app.cache.core.data.message.data.ChatMessage2;
import app.cache.core.data.message.data.CollectionUtils;
import app.cache.core.data.DaoRegistry;
import app.cache.core.data.Request$AbstractRecord;
import app.cache.core.data.Request$Ops.Cursor2;
import app.cache.core.data.Request$Ops.AppContextHolder;
import app.cache.core.data.Request$Ops.BaseNode;
import app.cache.core.data.Request$Ops.AbortableCallback;
import app.cache.core.data.task.BaseHandler;
import app.cache.core.Database$DbHelper;

public final class BaseTask extends BaseHandler {

    /**
     * Runs the DAO query for the packet and reads the id pairs from the result. It finishes the
     * packet with its own result whether or not any ids were found.
     */
    private static void processNode(BaseNode cachePacket) {
        List<Pair<Long, Long>> records = ((ChatMessage2) DaoRegistry.getDao()
                .queryBy(cachePacket))
                .queryPairs();
        if (records != null && !records.isEmpty()) {
            // Drop the cached entries whose ids were matched by the query.
            ArrayList<Long> ids = new ArrayList<>(records.size());
            for (Pair<Long, Long> item : records) {
                // Only the first value of each pair is used as the id to remove; the second is
                // ignored.
                ids.add(item.first);
            }
            CacheStore.remove(ids);
        }
        BaseHandler.finish(cachePacket, cachePacket.getResult());
    }

    @Override
    public final void handle(Request$AbstractRecord dispatcher) {
        // An invalid request touches neither the store nor the database.
        if (!dispatcher.isValid()) {
            BaseHandler.finish(dispatcher, null);
        } else if (dispatcher instanceof AbortableCallback) {
            AbortableCallback writeBack = (AbortableCallback) dispatcher;
            UserInfoRecord record = writeBack.getResult();
            // CacheStore.put takes a list, so the single record is wrapped in a list of size one.
            ArrayList<UserInfoRecord> records = new ArrayList<>(1);
            records.add(record);
            CacheStore.put(records);
            BaseHandler.finish(writeBack, record);
        } else if (dispatcher instanceof BaseNode) {
            BaseNode cachePacket = (BaseNode) dispatcher;
            processNode(cachePacket);
        } else if (dispatcher instanceof Cursor2) {
            Cursor2 update = (Cursor2) dispatcher;
            UserInfoRecord record = update.getResult();
            // When the record is null, no update runs, but finish is still called with the null
            // result.
            if (record != null) {
                int type = record.getType();
                // Text fields are escaped before they go inside quoted literals. Numbers are
                // quoted too, so id 7 gives WHERE id='7'.
                String data = app.cache.core.Database$Sql.SqlEscaper.escape(record.getData());
                String ext = app.cache.core.Database$Sql.SqlEscaper.escape(record.getExt());
                String uniqueId = app.cache.core.Database$Sql.SqlEscaper.escape(record.getUniqueId());
                long createTime = record.getCreateTime();
                long updateTime = record.getUpdateTime();
                long id = record.getId();
                Database$DbHelper.getInstance().getWritableDatabase().execSQL("UPDATE collect_info SET " +
                        "type='" + type + "', " +
                        "data='" + data + "', " +
                        "ext='" + ext + "', " +
                        "uniqueId='" + uniqueId + "', " +
                        "createTime='" + createTime + "', " +
                        "updateTime='" + updateTime + "' " +
                        "WHERE id='" + id + "'");
            }
            BaseHandler.finish(update, update.getResult());
        } else if (dispatcher instanceof AppContextHolder) {
            AppContextHolder dParser = (AppContextHolder) dispatcher;
            ArrayList<UserInfoRecord> records = dParser.getRecords();
            // The success flag decides whether the records reach the cache.
            boolean append = ((CollectionUtils) DaoRegistry.getDao()
                    .queryBy(dParser)).isSuccessful();
            if (append) {
                CacheStore.put(records);
            }
            // Finish is reached whether or not the query succeeded, pairing the holder's result
            // with its records.
            BaseHandler.finish(dParser, new AvatarCache(dParser.getResult(), records));
        }
    }
}
