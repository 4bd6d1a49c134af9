/*
 * Decorator over another AbortableCallback: every database operation is forwarded unchanged to the
 * wrapped instance. The static helpers pick a database file name suffix from a flag read from the
 * application's manifest meta-data. That flag is cached in a static field shared by all instances,
 * so the first context passed to getDatabasePath decides the suffix for the rest of the process.
 */
package app.CollectionUtils.AckRequest.DatabaseSupport;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;

import app.CollectionUtils.AckRequest.AppContextHolder;

// 数据库包装类：所有操作都转发给被包装的实现，并根据 meta-data 中的低版本加密标记决定数据库文件名后缀
public class Call extends app.CollectionUtils.AckRequest.DatabaseSupport.AbortableCallback {

    /**
     * Null until the first lookup, then the cached flag. A missing meta-data bundle, or any
     * exception while reading it, stores false.
     */
    private static Boolean IMPORT;

    /**
     * Receives every forwarded call and is never replaced after construction.
     */
    private final AbortableCallback delegate;

    public Call(AbortableCallback delegate) {
        this.delegate = delegate;
    }

    // 是否为低版本加密数据库（结果会被缓存）
    private static boolean isLegacyEncrypted(Context context) {
        if (IMPORT != null) {
            return IMPORT.booleanValue();
        }
        try {
            // 获取application的 meta-data
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // 读取 meta-data 中的低版本加密数据库标记
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Bundle.getBoolean yields false when the key is absent, so a bundle without the
                // entry also caches false.
                IMPORT = metaData.getBoolean("com.qiyukf.nim.database.encrypt.legacy");
                return IMPORT;
            }
        } catch (Throwable e) {
            app.CollectionUtils.AckRequest.logging.core.common.LogUtil.getPosition("DataBaseWrapper");
        }
        IMPORT = false;
        return false;
    }

    // 低版本加密配置下明文库加 .plain 后缀，否则加密库加 .enc 后缀
    public static String getDatabasePath(Context context, String path, String commandType, boolean encrypted) {
        // With the flag off, path "acc" and commandType "msg", an encrypted database resolves to
        // databaseDir/acc/msg.enc and a plain one to databaseDir/acc/msg. With the flag on, the
        // plain one becomes databaseDir/acc/msg.plain and the encrypted one has no suffix.
        String databasePath = AppContextHolder.getDatabaseDir() + "/" + path;
        String databaseName;
        if (!isLegacyEncrypted(context)) {
            databaseName = encrypted ? ".enc" : "";
        } else {
            databaseName = !encrypted ? ".plain" : "";        //低版本
        }
        databasePath =  String.format("%s/%s%s", databasePath, commandType, databaseName);
        return databasePath;
    }

    /**
     * These operations come from DatabaseApi and, like the abstract methods below, pass straight
     * through, so the wrapper adds no state or checks of its own.
     */
    @Override
    public final boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public final void open() {
        this.delegate.open();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean init(Context context, String name, String type, AckRequest[] accountInfo, int callback) {
        return this.delegate.init(context, name, type, accountInfo, callback);
    }

    @Override
    public final void destroy() {
        this.delegate.destroy();
    }

    @Override
    public final long insert(String s, String nullColumnHack, ContentValues contentValues) {
        return this.delegate.insert(s, nullColumnHack, contentValues);
    }

    @Override
    public final Cursor query(final String sql) {
        return this.delegate.query(sql);
    }

    @Override
    public final void execSQL(String s) {
        this.delegate.execSQL(s);
    }

    @Override
    public final long update(String table, String whereClause, ContentValues values) {
        return this.delegate.update(table, whereClause, values);
    }

    @Override
    public final void setup() {
        this.delegate.setup();
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final int delete(String table, String where) {
        return this.delegate.delete(table, where);
    }
}
