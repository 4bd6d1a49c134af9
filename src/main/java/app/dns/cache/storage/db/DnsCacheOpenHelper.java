/*
 * Creates the SQLite database file DNS_CACHE and builds its schema through the static table
 * helpers of AbortableCallback (dns_cache_item) and Call (dns_server). SQLiteOpenHelper runs
 * onCreate when the file is first opened, and runs onUpgrade when the stored version is lower than
 * VERSION.
 */
package app.dns.cache.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dns.cache.storage.db.table.AbortableCallback;
import app.dns.cache.storage.db.table.Call;

public final class DnsCacheOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "DNS_CACHE";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * every cached row; for example, a file stored at 1001 is rebuilt when opened at 1002.
     */
    private static final int VERSION = 1002;

    public DnsCacheOpenHelper(Context paramContext) {
        super(paramContext, DB_NAME, null, VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        AbortableCallback.getInstance();
        AbortableCallback.createTable(paramSQLiteDatabase);
        Call.getInstance();
        Call.createTable(paramSQLiteDatabase);
    }

    // Upgrades drop both tables and recreate them empty.
    @Override
    public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            AbortableCallback.getInstance();
            AbortableCallback.dropTable(paramSQLiteDatabase);
            Call.getInstance();
            Call.dropTable(paramSQLiteDatabase);
            AbortableCallback.getInstance();
            AbortableCallback.createTable(paramSQLiteDatabase);
            Call.getInstance();
            Call.createTable(paramSQLiteDatabase);
        }
    }
}
