// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase. SQLCipher's native library can't
// load here, so this hands every call on to Android's own SQLite; the password is taken but the
// file is not encrypted. Android's exceptions come out as SQLCipher's.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;
import net.sqlcipher.DatabaseErrorHandler;

public final class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * SQLCipher loads its native libraries here; Android's SQLite needs none.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * The cursor factory and hook are SQLCipher's own extension points and are not used.
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password, Object cursorFactory,
                                                      Object hook, final DatabaseErrorHandler errorHandler) {
        final SQLiteDatabase[] opened = new SQLiteDatabase[1];
        try {
            android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(path, null,
                    android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY, dbObj -> {
                        if (errorHandler != null && opened[0] != null) {
                            errorHandler.onCorruption(opened[0]);
                        }
                    });
            opened[0] = new SQLiteDatabase(db);
            return opened[0];
        } catch (RuntimeException e) {
            throw wrap(e);
        }
    }

    private static SQLiteException wrap(RuntimeException e) {
        if (e instanceof android.database.sqlite.SQLiteDatabaseCorruptException) {
            return new SQLiteDatabaseCorruptException(e.getMessage(), e);
        }
        return new SQLiteException(e.getMessage(), e);
    }

    public String getPath() {
        return db.getPath();
    }

    public void execSQL(String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public void execSQL(String sql, Object[] args) {
        try {
            db.execSQL(sql, args);
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public Cursor rawQuery(String sql, String[] args) {
        try {
            return new QueryCursor(db.rawQuery(sql, args));
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return db.update(table, values, whereClause, whereArgs);
        } catch (android.database.SQLException e) {
            throw wrap(e);
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    private static final class QueryCursor extends CursorWrapper implements Cursor {
        QueryCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
