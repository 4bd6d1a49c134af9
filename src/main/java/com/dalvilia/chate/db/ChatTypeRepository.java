/*
 * A lazily created singleton that implements ChatTypeDao by passing each call to
 * AppDatabase.getDao(), adding no logic of its own. The DAO is looked up again on every call. So
 * AppDatabase.initDatabase needs to have run before the first method call, though not before
 * getInstance.
 */
package com.dalvilia.chate.db;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalvilia.chate.db.dao.ChatTypeDao;
import com.dalvilia.chate.db.entity.ChatType;

import java.util.List;

public class ChatTypeRepository implements ChatTypeDao {

    /**
     * The holder class loads only on the first getInstance, and class initialization builds
     * INSTANCE exactly once.
     */
    private static class InstanceHolder {
        private static final ChatTypeRepository INSTANCE = new ChatTypeRepository();
    }

    public static ChatTypeRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ChatTypeRepository() {
    }


    @Override
    public LiveData<List<ChatType>> observeAll() {
        return AppDatabase.getDao().observeAll();
    }

    @Override
    public ListenableFuture<Long> insert(ChatType entity) {
        return AppDatabase.getDao().insert(entity);
    }

    @Override
    public int count() {
        // count and findByTitle return their result directly rather than through LiveData or a
        // future, so they block the caller until the query finishes.
        return AppDatabase.getDao().count();
    }
    @Override
    public ChatType findByTitle(String title) {
        return AppDatabase.getDao().findByTitle(title);
    }

    @Override
    public LiveData<ChatType> observeByTitle(String key) {
        return AppDatabase.getDao().observeByTitle(key);
    }

    @Override
    public ListenableFuture<Integer> delete(ChatType entity) {
        return AppDatabase.getDao().delete(entity);
    }

    @Override
    public ListenableFuture<Integer> update(ChatType entity) {
        return AppDatabase.getDao().update(entity);
    }

    @Override
    public LiveData<Integer> observeCount() {
        return AppDatabase.getDao().observeCount();
    }
}
