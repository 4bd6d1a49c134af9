/*
 * Creates and drops the dns_cache_item table, whose rows are unique per combination of config_id,
 * host and network_type. Both static methods ignore a null database and write a debug line only
 * when logger.count() is true. They catch any Throwable, so schema errors are logged rather than
 * thrown to the caller.
 */
package app.dns.cache.storage.db.table;

import android.database.sqlite.SQLiteDatabase;

import app.dns.common.util.log.ScopedLogger;
import com.qiyukf.httpdns.util.Logger;

@Deprecated
public final class AbortableCallback {

    private static AbortableCallback NO_TAG = new AbortableCallback();
    private SQLiteDatabase database;

    private AbortableCallback() {
    }

    public static AbortableCallback getInstance() {
        return NO_TAG;
    }

    public static void createTable(SQLiteDatabase paramSQLiteDatabase) {
        if (paramSQLiteDatabase == null) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSCacheItemManager]createTable: dns_cache_item");
        }
        try {
            // IF NOT EXISTS lets this run without failing on a database that already holds the
            // table; a second row with the same config_id, host and network_type would violate the
            // UNIQUE constraint.
            String sql = "CREATE TABLE IF NOT EXISTS `dns_cache_item` (`config_id` text,`host` varchar(20),`network_type` varchar(20),`content_json` text,`created_at` long, UNIQUE(config_id, host, network_type) );";
            paramSQLiteDatabase.execSQL(sql);
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSCacheItemManager]createTable, error: ", e);
        }
    }

    public static void dropTable(SQLiteDatabase paramSQLiteDatabase) {
        if (paramSQLiteDatabase == null) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSCacheItemManager]dropTable: dns_cache_item");
        }
        try {
            String sql = "DROP TABLE IF EXISTS dns_cache_item";
            paramSQLiteDatabase.execSQL(sql);
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSCacheItemManager]dropTable, error: ", e);
        }
    }

    public final void setDatabase(SQLiteDatabase paramSQLiteDatabase) {
        this.database = paramSQLiteDatabase;
    }
}
