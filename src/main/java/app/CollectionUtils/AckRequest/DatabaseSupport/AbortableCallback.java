/*
 * Abstract base for database back ends. It declares the lifecycle and read/write operations that
 * concrete implementations and wrappers must supply, and it adds one static helper that resolves a
 * database file path under the app's data directory.
 */
package app.CollectionUtils.AckRequest.DatabaseSupport;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.File;

import app.CollectionUtils.AckRequest.DatabaseApi;

public abstract class AbortableCallback  implements DatabaseApi {


    /**
     * Joins the app data directory with name. If no file exists there yet, it creates the missing
     * parent directories, so a name of "sub/a.db" creates dataDir/sub. The path is returned even
     * when mkdirs fails, and the database file itself is never created here.
     */
    public static String getPosition(Context context, String name) {
        String otherAccountDir = context.getApplicationInfo().dataDir + "/" + name;
        File dbFile = new File(otherAccountDir);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
        }
        Log.i("db", "ready to open db, path=".concat(String.valueOf(otherAccountDir)));
        return otherAccountDir;
    }

    public abstract boolean init(Context context, String name, String type, AckRequest[] accountInfo, int callback);

    public abstract void destroy();

    public abstract long insert(String s, String nullColumnHack, ContentValues contentValues);

    public abstract Cursor query(String sql);

    public abstract void execSQL(String s);

    public abstract long update(String table, String whereClause, ContentValues values);

    public abstract void setup();

    public abstract void flush();

    public abstract boolean isEnabled();

    public abstract void reset();

    public abstract int delete(String table, String where);
}
