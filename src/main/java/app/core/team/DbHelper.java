package app.core.team;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.im.session.AppContextHolder;

/**
 * The message database (msg.db) with the message history table, whose columns are the ones the
 * message queries name.
 */
public final class DbHelper extends SQLiteOpenHelper {
    private static DbHelper database;

    private DbHelper(Context context) {
        super(context, "msg.db", null, 1);
    }

    public static synchronized DbHelper getDatabase() {
        if (database == null) {
            database = new DbHelper(AppContextHolder.getContext());
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS msghistory (messageid INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT,"
                + " id TEXT, sessiontype INTEGER, msgtype INTEGER, time INTEGER, content TEXT, callbackext TEXT,"
                + " ackcount INTEGER DEFAULT 0, unackcount INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
