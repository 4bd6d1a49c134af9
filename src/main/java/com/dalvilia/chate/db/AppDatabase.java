/*
 * Keeps one process-wide Room database for the ChatType table. initDatabase builds it into a
 * static field and getDao hands out its DAO, so initDatabase must run before any getDao call. A
 * second initDatabase call replaces the stored database.
 */
package com.dalvilia.chate.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(
        entities = {com.dalvilia.chate.db.entity.ChatType.class},
        version = 1,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public static void initDatabase(Application app) {
        synchronized (AppDatabase.class) {
            instance = Room.databaseBuilder(app, AppDatabase.class, "app.db")
                    .build();
        }
    }

    abstract com.dalvilia.chate.db.dao.ChatTypeDao chatTypeDao();

    public static com.dalvilia.chate.db.dao.ChatTypeDao getDao() {
        return instance.chatTypeDao();
    }
}
