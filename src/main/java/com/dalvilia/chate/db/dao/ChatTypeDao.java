/*
 * Room queries over the ChatType table that pair with BaseDao's writes: the LiveData variants
 * re-emit whenever the table changes, while findByTitle and count run synchronously on the calling
 * thread.
 */
package com.dalvilia.chate.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.dalvilia.chate.db.entity.ChatType;

import java.util.List;

/**
 * ChatType的SQLite——Dao,对ChatType的表的sql操作
 */
@Dao
public interface ChatTypeDao extends BaseDao<ChatType> {
    @Query("select * from ChatType ORDER BY timeStamp DESC")
    LiveData<List<ChatType>> observeAll();

    /**
     * Title has no uniqueness constraint on the entity, so with duplicate titles a single matching
     * row comes back, and with no match the result is null.
     */
    @Query("select * from ChatType WHERE title = :title")
    ChatType findByTitle(String title);

    @Query("select * from ChatType WHERE title = :title")
    LiveData<ChatType> observeByTitle(String title);

    @Query("SELECT COUNT(*) FROM ChatType")
    int count();

    @Query("SELECT COUNT(*) FROM ChatType")
    LiveData<Integer> observeCount();
}
