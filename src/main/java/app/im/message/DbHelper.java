package app.im.message;

import android.database.Cursor;

/**
 * The message database as the message search reaches it: msg.db (app.core.team.DbHelper, whose
 * msghistory table the searches read), queried by plain SQL.
 */
public final class DbHelper {
    private static final DbHelper INSTANCE = new DbHelper();

    private final Db db = new Db();

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    public Db getDb() {
        return db;
    }

    public static final class Db {
        public Cursor query(String sql) {
            return app.core.team.DbHelper.getDatabase().getReadableDatabase().rawQuery(sql, null);
        }
    }
}
