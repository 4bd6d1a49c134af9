/*
 * Searches stored chat history by keyword and turns matching rows into AckRequest objects. Both
 * public methods split the key on spaces, build a query over the msghistory table that ANDs one
 * LIKE clause per word, and pass it to queryMessages. searchMessages groups matches by id, while
 * searchBySession restricts them to one id and session type.
 */
package app.chat.search;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.im.message.DbHelper;
import app.im.message.SqlUtils;
import app.im.message.cache.avatar.AvatarCache;
import app.im.message.search.callback.AbortableCallback;
import app.im.message.search.message.AckRequest;

/**
 * 消息检索入口
 */
public final class MessageSearch {

    /**
     * 所有聊天记录搜索，显示结果为每个回话最新的一条消息
     *
     * @param key   关键字
     * @param limit 一次查询的数量
     */
    public static List<AckRequest> searchMessages(String key, int limit) {

        String[] keywords = splitKeywords(key);
        if (keywords == null || keywords.length <= 0) {
            return null;
        }

        StringBuilder sql = new StringBuilder();
        sql.append("select msgtype,messageid,sessiontype,id,time,content,count(*) from msghistory where ");
        // Each word adds its own clause, so "hello world" gives two clauses and a message must
        // contain both words.
        sql.append("content like ").append(SqlUtils.likeClause(keywords[0]));
        if (keywords.length > 1) {
            for (int iLoop = 1; iLoop < keywords.length; iLoop++) {
                sql.append(" and content like ").append(SqlUtils.likeClause(keywords[iLoop]));
            }
        }
        // Grouping by id gives one row per id, and count(*) is the number of matches in that
        // group. The limit caps how many groups come back.
        sql.append(" group by id having max(time) order by time desc limit ").append(limit);
        return queryMessages(sql.toString());
    }

    private static ArrayList<AckRequest> queryMessages(String sql) {
        // A null cursor gives an empty list rather than null.
        Cursor cursor = DbHelper.getInstance().getDb().query(sql);
        if (null == cursor) {
            return new ArrayList<AckRequest>();
        }

        ArrayList<AckRequest> messages = new ArrayList<AckRequest>();
        while (cursor.moveToNext()) {
            AckRequest msg = new AckRequest();
            msg.flag = 65536L;
            // Column indexes follow the select order shared by both queries: msgtype, messageid,
            // sessiontype, id, time, content, then the count column.
            msg.msgType = cursor.getInt(0);
            msg.messageId = cursor.getLong(1);
            final AvatarCache type = AvatarCache.fromType(cursor.getInt(2));
            msg.channel = AbortableCallback.channel(type, cursor.getString(3));
            msg.time = cursor.getLong(4);
            msg.content = cursor.getString(5);
            msg.count = cursor.getInt(6);
            messages.add(msg);
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        return messages;
    }

    private static String[] splitKeywords(String key) {
        // Words are split on single spaces, so repeated spaces produce extra tokens.
        return key.trim().split(" ");
    }

    /**
     * 某个回话中消息检索
     *
     * @param type 回话的类型
     * @param id   回话的id
     * @param key  关键字
     */
    public static List<AckRequest> searchBySession(
            AvatarCache type, String id, String key) {
        String[] keywords = splitKeywords(key);
        if (keywords == null || keywords.length <= 0) {
            return null;
        }

        StringBuilder sql = new StringBuilder();
        // The constant 1 fills the count column, so every row from this query has count 1.
        sql.append("select msgtype,messageid,sessiontype,id,time,content,1 from msghistory where ");
        sql.append("id='").append(SqlUtils.escape(id)).append("' ");
        sql.append("and sessiontype='").append(type.getType()).append("' ");
        sql.append("and ");
        sql.append("content like ").append(SqlUtils.likeClause(keywords[0]));
        if (keywords.length > 1) {
            for (int iLoop = 1; iLoop < keywords.length; iLoop++) {
                sql.append(" and content like ").append(SqlUtils.likeClause(keywords[iLoop]));
            }
        }
        // In SQLite a limit of -1 means no limit, so all matches in the session are returned.
        sql.append(" order by time desc limit -1");

        return queryMessages(sql.toString());
    }

}
