/*
 * Generic Room writes shared by entity DAOs, returned as Guava futures: insert replaces a row on
 * key conflict and yields its row id; update and delete yield affected row counts.
 */
package com.dalvilia.chate.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T obj);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Integer> update(T obj);

    @Delete
    ListenableFuture<Integer> delete(T obj);
}
