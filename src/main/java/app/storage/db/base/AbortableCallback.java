package app.storage.db.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;

/**
 * A database the store works on: open with its migrations, plain and transactional calls, WAL
 * switches.
 */
public abstract class AbortableCallback {

    /**
     * The file of a database name under the app's data dir ("a/b.db" gives dataDir/a/b.db); its
     * parent dirs are made.
     */
    protected static String getPosition(Context context, String name) {
        File file = new File(context.getApplicationInfo().dataDir, name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file.getPath();
    }

    public abstract boolean open(Context context, String dataBaseName, String pwd, Migration[] migrations, int version);

    public abstract boolean hasDatabase();

    public abstract boolean isOpen();

    public abstract void close();

    public abstract void execSql(String sql);

    public abstract Cursor query(String sql);

    public abstract long insert(String tableName, String nullColumnHack, ContentValues values);

    public abstract long update(String tableName, String where, ContentValues values);

    public abstract int getCount(String tableName, String where);

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract boolean supportsWal();

    public abstract void enableWal();

    public abstract void disableWal();
}
