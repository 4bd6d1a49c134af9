/*
 * Implements AppDatabase for the single ChatType table. createOpenHelper plugs a RoomOpenHelper
 * delegate into the configured SQLite helper factory; that delegate creates, drops and validates
 * the schema and passes open, create and destructive-migration events to any registered callbacks.
 * createInvalidationTracker lets observers react to writes on ChatType. chatTypeDao creates one
 * ChatTypeDaoImpl on first use and returns that same instance afterwards.
 */
package com.dalvilia.chate.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvilia.chate.db.dao.ChatTypeDao;
import com.dalvilia.chate.db.dao.ChatTypeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first check in chatTypeDao sees an instance fully built by
   * another thread.
   */
  private volatile ChatTypeDao chatTypeDaoInstance;

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so an empty list is returned whatever specs are passed in.
    return Arrays.asList();
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Only ChatType is watched; the empty maps mean there are no shadow tables or views to map
    // onto it.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ChatType");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // This refuses to run on the main thread, since it does blocking writes and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a Room transaction, so a failure before setTransactionSuccessful
      // rolls it back and leaves the rows in place.
      _db.execSQL("DELETE FROM `ChatType`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even after a failed delete. The checkpoint moves WAL
      // pages into the main file, and VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which converter classes the DAO needs, so Room can check that each one was supplied
    // to the builder.
    _typeConvertersMap.put(ChatTypeDao.class, ChatTypeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The first hash string is compared with the
    // one stored in room_master_table to detect a schema that changed without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only recordID and timeStamp are NOT NULL; the four text columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatType` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subTitle` TEXT, `system` TEXT, `desc` TEXT, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that each later open checks against the expected hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc88a784f37a5f7fd2b1453c8ce0dde9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // On a destructive migration the table is dropped before callbacks are told, so they see
        // the empty schema.
        db.execSQL("DROP TABLE IF EXISTS `ChatType`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is set up and before callbacks
        // run, so both can already use it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // This removes FTS sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChatType = new HashMap<String, TableInfo.Column>(6);
        // The arguments are the name, type, not-null flag, primary-key position (1 for recordID, 0
        // for the rest), default value and created-from marker. These must match the CREATE TABLE
        // statement above, or validation fails.
        _columnsChatType.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, 1));
        _columnsChatType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChatType.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsChatType.put("system", new TableInfo.Column("system", "TEXT", false, 0, null, 1));
        _columnsChatType.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsChatType.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatType = new TableInfo("ChatType", _columnsChatType, _foreignKeysChatType, _indicesChatType);
        final TableInfo _existingChatType = TableInfo.read(db, "ChatType");
        // On a mismatch, the expected and found table descriptions go into the failure message,
        // and the open helper reports it instead of opening.
        if (!_infoChatType.equals(_existingChatType)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatType(com.dalvilia.chate.db.entity.ChatType).\n"
                  + " Expected:\n" + _infoChatType + "\n"
                  + " Found:\n" + _existingChatType);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc88a784f37a5f7fd2b1453c8ce0dde9", "240baebbd60ab27de17369cae4cf5ae2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  ChatTypeDao chatTypeDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (chatTypeDaoInstance != null) {
      return chatTypeDaoInstance;
    } else {
      synchronized(this) {
        if(chatTypeDaoInstance == null) {
          chatTypeDaoInstance = new ChatTypeDaoImpl(this);
        }
        return chatTypeDaoInstance;
      }
    }
  }
}
