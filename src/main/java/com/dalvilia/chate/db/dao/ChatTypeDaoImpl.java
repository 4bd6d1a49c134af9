package com.dalvilia.chate.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvilia.chate.db.entity.ChatType;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * ChatTypeDao over the ChatType table, in the form Room generates; the writes run on the
 * database's query executor and hand back a future.
 */
public final class ChatTypeDaoImpl implements ChatTypeDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ChatType> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ChatType> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ChatType> updateAdapter;

    public ChatTypeDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<ChatType>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ChatType` (`recordID`,`title`,`subTitle`,`system`,`desc`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatType value) {
                bindColumns(stmt, value);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatType>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ChatType` WHERE `recordID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatType value) {
                stmt.bindLong(1, value.recordId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatType>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `ChatType` SET `recordID` = ?,`title` = ?,`subTitle` = ?,`system` = ?,`desc` = ?,`timeStamp` = ? WHERE `recordID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatType value) {
                bindColumns(stmt, value);
                stmt.bindLong(7, value.recordId);
            }
        };
    }

    private static void bindColumns(SupportSQLiteStatement stmt, ChatType value) {
        stmt.bindLong(1, value.recordId);
        bindText(stmt, 2, value.title);
        bindText(stmt, 3, value.subTitle);
        bindText(stmt, 4, value.system);
        bindText(stmt, 5, value.desc);
        stmt.bindLong(6, value.timeStamp);
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }

    private <T> ListenableFuture<T> write(Callable<T> work) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(() -> {
            db.beginTransaction();
            try {
                T result = work.call();
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        });
        db.getQueryExecutor().execute(task);
        return task;
    }

    @Override
    public ListenableFuture<Long> insert(ChatType obj) {
        return write(() -> insertionAdapter.insertAndReturnId(obj));
    }

    @Override
    public ListenableFuture<Integer> update(ChatType obj) {
        return write(() -> updateAdapter.handle(obj));
    }

    @Override
    public ListenableFuture<Integer> delete(ChatType obj) {
        return write(() -> deletionAdapter.handle(obj));
    }

    private static ChatType read(Cursor cursor) {
        ChatType item = new ChatType();
        item.recordId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "recordID"));
        item.title = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title"));
        item.subTitle = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subTitle"));
        item.system = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "system"));
        item.desc = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "desc"));
        item.timeStamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp"));
        return item;
    }

    private List<ChatType> queryList(RoomSQLiteQuery query) {
        try (Cursor cursor = DBUtil.query(db, query, false, null)) {
            List<ChatType> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) result.add(read(cursor));
            return result;
        }
    }

    private int queryCount(RoomSQLiteQuery query) {
        try (Cursor cursor = DBUtil.query(db, query, false, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private static RoomSQLiteQuery byTitle(String title) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ChatType WHERE title = ?", 1);
        if (title == null) query.bindNull(1);
        else query.bindString(1, title);
        return query;
    }

    private <T> LiveData<T> observe(Callable<T> read) {
        return db.getInvalidationTracker().createLiveData(new String[]{"ChatType"}, false, read);
    }

    @Override
    public LiveData<List<ChatType>> observeAll() {
        return observe(() -> queryList(RoomSQLiteQuery.acquire("select * from ChatType ORDER BY timeStamp DESC", 0)));
    }

    @Override
    public ChatType findByTitle(String title) {
        db.assertNotSuspendingTransaction();
        List<ChatType> list = queryList(byTitle(title));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public LiveData<ChatType> observeByTitle(String title) {
        return observe(() -> {
            List<ChatType> list = queryList(byTitle(title));
            return list.isEmpty() ? null : list.get(0);
        });
    }

    @Override
    public int count() {
        db.assertNotSuspendingTransaction();
        return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ChatType", 0));
    }

    @Override
    public LiveData<Integer> observeCount() {
        return observe(() -> queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ChatType", 0)));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
