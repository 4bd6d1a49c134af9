package app.storage.db.encrypted;

import android.content.ContentValues;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * The plain calls of the encrypted database; errors give -1, null or 0.
 */
final class CollectionUtils {

    private CollectionUtils() {
    }

    static long insert(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        try {
            return db.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            return -1;
        }
    }

    static Cursor query(SQLiteDatabase db, String sql) {
        try {
            return db.rawQuery(sql, null);
        } catch (Exception e) {
            return null;
        }
    }

    static long update(SQLiteDatabase db, String table, String where, ContentValues values) {
        try {
            return db.update(table, values, where, null);
        } catch (Exception e) {
            return -1;
        }
    }

    static int getCount(SQLiteDatabase db, String table, String where) {
        String sql = "SELECT COUNT(*) FROM " + table + (where == null || where.isEmpty() ? "" : " WHERE " + where);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A locked or busy database may free up, so the statement is worth another try; other errors
     * are not.
     */
    static boolean shouldRetry(SQLiteException e) {
        String message = String.valueOf(e.getMessage()).toLowerCase();
        return message.contains("locked") || message.contains("busy");
    }
}
