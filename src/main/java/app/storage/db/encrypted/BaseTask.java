/*
 * Wraps a SQLCipher encrypted database behind the AbortableCallback operations. open loads the
 * native libraries and opens or creates the file with the given password. It then creates or
 * upgrades the schema through SchemaMigrator and stamps the target version, all in one
 * transaction. Each operation that uses db first checks that it is set, and otherwise does nothing
 * or returns -1, 0, false or null. Inserts, queries, updates and counts go to CollectionUtils, and
 * close clears db, so open must run again before further use.
 */
package app.storage.db.encrypted;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.Cursor;
import net.sqlcipher.DefaultDatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseCorruptException;
import net.sqlcipher.database.SQLiteException;

import app.storage.db.DatabaseRecovery;
import app.storage.db.base.AbortableCallback;
import app.storage.db.base.Migration;
import app.storage.db.log.DebugLog;
import app.storage.db.log.tag.core.TagLog;

public class BaseTask extends AbortableCallback {

    /**
     * Null until open succeeds and again after close; the public methods guard on it.
     */
    protected SQLiteDatabase db;
    /**
     * Target schema version from open; the stored version is brought up to this value.
     */
    protected int version;
    private SchemaMigrator migrator;
    /**
     * Set by open, where a null pwd is replaced by an empty string before it reaches SQLCipher.
     */
    private String password;
    /**
     * Kept from open so the corruption callback can pass it to DatabaseRecovery.restore later.
     */
    private Context context;

    /**
     * SQLCipher calls this when it detects corruption in the opened file. The default handler runs
     * first, then DatabaseRecovery.restore gets the context and the same file name.
     */
    private void handleCorruption(String fileName, SQLiteDatabase db) {
        new DefaultDatabaseErrorHandler().onCorruption(db);
        // The restore runs while the message is built; the message itself is not passed on.
        String.format("EncryptedDatabase %s onCorruption restore %s", db, DatabaseRecovery.restore(context, fileName));
        DebugLog.logDebug();
    }

    @Override
    public final void enableWal() {
        if (db == null) {
            TagLog.logError("EncryptedDatabase");
            return;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA journal_mode = WAL;", null);
            cursor.moveToFirst();
            "enableWal journal_mode:".concat(String.valueOf(cursor.getString(0)));
            TagLog.logInfo("EncryptedDatabase");
        } catch (Exception e) {
            "enableWal journal_mode Exception:".concat(String.valueOf(e));
            TagLog.logWarn("EncryptedDatabase");
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Reset so that a throw from the next rawQuery leaves no earlier cursor for the second
            // finally to handle.
            cursor = null;
        }


        try {
            // A value of 0 turns off automatic checkpointing, so the WAL file grows until a
            // checkpoint is run explicitly.
            cursor = db.rawQuery("PRAGMA wal_autocheckpoint = 0;", null);
            cursor.moveToFirst();
            "enableWal wal_autocheckpoint:".concat(String.valueOf(cursor.getInt(0)));
            TagLog.logInfo("EncryptedDatabase");
        } catch (Exception e) {
            "enableWal wal_autocheckpoint Exception:".concat(String.valueOf(e));
            TagLog.logWarn("EncryptedDatabase");
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public final void disableWal() {
        if (db == null) {
            TagLog.logError("EncryptedDatabase");
            return;
        }
        Cursor cursor = null;
        try {

            cursor = db.rawQuery("PRAGMA journal_mode = DELETE;", null);
            cursor.moveToFirst();
            "disableWal journal_mode:".concat(String.valueOf(cursor.getString(0)));
            TagLog.logInfo("EncryptedDatabase");
        } catch (Exception e) {
            "disableWal journal_mode Exception:".concat(String.valueOf(e));
            TagLog.logWarn("EncryptedDatabase");
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public final boolean open(Context context, String dataBaseName, String pwd, Migration[] migrations, int version) {
        this.context = context;
        password = pwd != null ? pwd : "";
        this.version = version;
        migrator = new SchemaMigrator(migrations);
        // The native SQLCipher libraries must be loaded before any database call.
        SQLiteDatabase.loadLibs(context);
        new StringBuilder("open encrypted database: ").append(dataBaseName.substring(dataBaseName.lastIndexOf("/") + 1));
        DebugLog.logDebug();
        int latestVersion = this.version;

        try {
            // The file location comes from getPosition. The lambda sends corruption found after
            // opening to handleCorruption under the same database name.
            db = SQLiteDatabase.openOrCreateDatabase(getPosition(this.context, dataBaseName), password, null, null, sqLiteDatabase -> handleCorruption(dataBaseName, sqLiteDatabase));
        } catch (SQLiteException ex) {
            // A file found corrupt while opening goes to DatabaseRecovery.recover instead, and db
            // stays null, so this call returns false.
            if (ex instanceof SQLiteDatabaseCorruptException) {
                DebugLog.logError();
                DatabaseRecovery.recover(this.context, dataBaseName);
            } else {
                new StringBuilder("open or upgrade error=").append(ex.getLocalizedMessage());
                DebugLog.logError();
            }
        }

        if (db == null) {
            return false;
        }

        // A stored version of 0 means a fresh file. For example, stored 2 with version 4 runs
        // upgrade(db, 2, 4), while stored 5 with version 4 runs neither branch but still writes 4.
        int e = db.getVersion();
        if (e != latestVersion) {
            // If the migrator throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // back both the schema work and the version stamp.
            db.beginTransaction();

            try {
                if (e == 0) {
                    "create database ".concat(String.valueOf(dataBaseName));
                    DebugLog.logDebug();
                    this.migrator.create(this.db, this.version);
                } else if (e < latestVersion) {
                    new StringBuilder("upgrade database ").append(dataBaseName).append(" from ").append(e).append(" to ")
                            .append(latestVersion);
                    DebugLog.logDebug();
                    this.migrator.upgrade(this.db, e, latestVersion);
                }

                db.setVersion(latestVersion);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                new StringBuilder("create or upgrade database ").append(dataBaseName).append(" error=").append(ex.getMessage());
                DebugLog.logError();
            } finally {
                db.endTransaction();
            }
        }

        // True even when migration failed, because only a failed open leaves db null.
        return db != null;
    }

    @Override
    public final void endTransaction() {
        if (db != null) {
            db.endTransaction();
        }
    }

    @Override
    public final long insert(String tableName, String nullColumnHack, ContentValues values) {
        if (db != null) {
            return CollectionUtils.insert(db, tableName, nullColumnHack, values);
        }
        return -1;
    }

    @Override
    public final android.database.Cursor query(String sql) {
        if (db != null) {
            return CollectionUtils.query(db, sql);
        }
        return null;
    }

    @Override
    public final void execSql(String sql) {
        if (db != null) {
            boolean succeeded = false;
            // At most three attempts. The loop continues only after an SQLiteException that
            // shouldRetry accepts, and success or any other failure ends it.
            for (int i = 0; i < 3; i++) {
                boolean doRetry = false;
                try {
                    db.execSQL(sql);
                    succeeded = true;
                } catch (SQLiteException e) {
                    e.printStackTrace();
                    "exec sql exception: ".concat(String.valueOf(e));
                    TagLog.logInfo("db");
                    doRetry = CollectionUtils.shouldRetry(e);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (doRetry) {
                    TagLog.logDebug("db");
                }

                // another attempt only after a failure the helper considers retryable
                if (!succeeded && doRetry) {
                    continue;
                }
                break;
            }
        }
    }

    @Override
    public final long update(String tableName, String sql, ContentValues values) {
        if (db != null) {
            return CollectionUtils.update(db, tableName, sql, values);
        }
        return -1;
    }

    @Override
    public final void setTransactionSuccessful() {
        if (db != null) {
            db.setTransactionSuccessful();
        }
    }

    @Override
    public final void beginTransaction() {
        if (db != null) {
            db.beginTransaction();
        }
    }

    @Override
    public final boolean hasDatabase() {
        return db != null;
    }

    @Override
    public final void close() {
        if (db != null) {
            db.close();
            // With db cleared, hasDatabase reports false and the other operations do nothing until
            // open runs again.
            db = null;
        }
    }

    @Override
    public final boolean isOpen() {
        // Unlike hasDatabase, this also asks SQLCipher whether the handle is still open.
        return db != null && db.isOpen();
    }

    @Override
    public final int getCount(String tableName, String sql) {
        // Returns 0 when no database is open.
        return db == null ? 0 : CollectionUtils.getCount(db, tableName, sql);
    }

    @Override
    public final boolean supportsWal() {
        return false;
    }
}
