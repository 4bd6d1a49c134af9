/*
 * Stores one DNS server setting per network type in the dns_server table and reads it back as a
 * DnsServerSetting. The static createTable and dropTable build the schema for the open helper. The
 * instance methods work on a database supplied through setDatabase on the shared instance from
 * getInstance. Each instance method first checks that this database is set and open, and otherwise
 * does nothing or returns false or null. Errors from SQLite calls are logged and swallowed rather
 * than thrown.
 */
package app.dns.cache.storage.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import app.dns.common.util.log.ScopedLogger;
import com.qiyukf.httpdns.network.NetworkProbe;
import com.qiyukf.httpdns.server.setting.model.DnsServerSetting;
import com.qiyukf.httpdns.util.Logger;

public final class Call {

    private static Call NO_TAG = new Call();
    private SQLiteDatabase database;

    private Call() {
    }

    /**
     * Returns true when at least one row has the given network_type, because moveToFirst succeeds
     * only on a non-empty cursor; a closed database or a query error gives false. The cursor is
     * closed in finally whenever it was opened.
     */
    private boolean isExist(String networkName) {
        boolean exist = false;
        if (!isDatabaseOpen()) {
            return false;
        }
        Cursor result = null;
        try {
            result = this.database.rawQuery(
                    "SELECT * FROM dns_server where network_type= ? ",
                    new String[]{networkName});
            exist = result.moveToFirst();
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSServerManager]isExist, error: ", e);
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return exist;
    }

    private boolean isDatabaseOpen() {
        return (this.database != null) && (this.database.isOpen());
    }

    public static Call getInstance() {
        return NO_TAG;
    }

    public static void createTable(SQLiteDatabase paramSQLiteDatabase) {
        if (paramSQLiteDatabase == null) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSServerManager]createTable: dns_server");
        }
        try {
            // Column order here must match the positional INSERT in createOrUpdate, which supplies
            // network_type, network_environment, use_environment, content_json and created_at in
            // that order; UNIQUE(network_type) keeps at most one row per network type.
            String sql = "CREATE TABLE IF NOT EXISTS `dns_server` (`network_type` varchar(20),`network_environment` integer,`use_environment` integer,`content_json` text,`created_at` long, UNIQUE(network_type) );";
            paramSQLiteDatabase.execSQL(sql);
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSServerManager]createTable, error", e);
        }
    }

    public static void dropTable(SQLiteDatabase paramSQLiteDatabase) {
        if (paramSQLiteDatabase == null) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSServerManager]dropTable: dns_server");
        }
        try {
            String sql = "DROP TABLE IF EXISTS dns_server";
            paramSQLiteDatabase.execSQL(sql);
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSServerManager]dropTable, error: ", e);
        }
    }

    public final void clearTable() {
        if (!isDatabaseOpen()) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSServerManager]clearTable: dns_server");
        }
        try {
            // Deletes every row but keeps the table and its schema, unlike dropTable.
            this.database.execSQL("DELETE FROM dns_server");
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSServerManager]clearTable, error: ", e);
        }
    }

    /**
     * Chooses UPDATE or INSERT from isExist, so a second save for the same network type replaces
     * the stored row instead of hitting the UNIQUE constraint. A null setting or a closed database
     * is ignored.
     */
    public final void createOrUpdate(DnsServerSetting settingResult) {
        if (!isDatabaseOpen()) {
            return;
        }
        if (settingResult == null) {
            return;
        }
        ScopedLogger logger = Logger.SCOPE_ALL;
        if (logger.count()) {
            logger.debug("[DNSServerManager]createOrUpdate");
        }
        if (isExist(settingResult.getNetworkType())) {
            if ((isDatabaseOpen()) && (settingResult != null)) {
                try {
                    // The update leaves created_at untouched, so the row keeps the timestamp from
                    // its first insert.
                    String sql = "UPDATE dns_server SET content_json = ? ,network_environment = ? ,use_environment = ?  WHERE network_type = ?";
                    this.database.execSQL(sql,
                            new Object[]{
                                    settingResult.getContentJson(),
                                    settingResult.getNetworkEnvironment().getCode(),
                                    settingResult.getUseEnvironment().getCode(),
                                    settingResult.getNetworkType()
                            });
                } catch (Throwable e) {
                    Logger.SCOPE_ALL.error("[DNSServerDatabaseManager]save error: ", e);
                }
            }
        } else {
            if ((isDatabaseOpen()) && (settingResult != null)) {
                try {
                    // Environment values are stored as their integer codes from getCode(), which
                    // query turns back into values with NetworkProbe.parseEnvironment.
                    String sql = "INSERT INTO dns_server VALUES(?, ?, ?, ?, ?)";
                    this.database.execSQL(sql,
                            new Object[]{
                                    settingResult.getNetworkType(),
                                    settingResult.getNetworkEnvironment().getCode(),
                                    settingResult.getUseEnvironment().getCode(),
                                    settingResult.getContentJson(),
                                    Long.valueOf(settingResult.getCreatedAt())
                            });
                    if (logger.count()) {
                        logger.debug("[DNSServerManager]create");
                    }
                } catch (Throwable e) {
                    // Insert failures are logged as a warning with only the message, while update
                    // failures above are logged as errors with the exception.
                    Logger.SCOPE_ALL.warn("[DNSServerDatabaseManager]save error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns null when the database is not open, when no row matches the network type, or when
     * reading fails.
     */
    @Nullable
    public final DnsServerSetting query(String paramString) {
        if (!isDatabaseOpen()) {
            return null;
        }
        Cursor result = null;
        DnsServerSetting settingResult = null;
        try {
            result = this.database.rawQuery(
                    "SELECT * FROM dns_server WHERE network_type = ?",
                    new String[]{paramString});
            // If several rows matched, the last one would win; the UNIQUE constraint on
            // network_type keeps this to at most one row.
            while (result.moveToNext()) {
                if (result != null) {
                    settingResult = new DnsServerSetting();
                    // Columns are looked up by name, so reading does not depend on the column
                    // order used by the INSERT.
                    settingResult.setNetworkType(result.getString(result.getColumnIndex("network_type")));
                    settingResult.setContentJson(result.getString(result.getColumnIndex("content_json")));
                    settingResult.setNetworkEnvironment(
                            NetworkProbe.parseEnvironment(
                                    result.getInt(result.getColumnIndex("network_environment"))));
                    settingResult.setUseEnvironment(
                            NetworkProbe.parseEnvironment(
                                    result.getInt(result.getColumnIndex("use_environment"))));
                    settingResult.setCreatedAt(
                            result.getLong(result.getColumnIndex("created_at")));
                }
            }
        } catch (Throwable e) {
            Logger.SCOPE_ALL.error("[DNSServerDatabaseManager]queryAll, error: ", e);
            return null;
        } finally {
            if (result != null) {
                result.close();
            }
        }
        return settingResult;
    }

    /**
     * Call this with an open database before using clearTable, createOrUpdate or query; this class
     * never opens or closes the database itself.
     */
    public final void setDatabase(SQLiteDatabase paramSQLiteDatabase) {
        this.database = paramSQLiteDatabase;
    }
}
