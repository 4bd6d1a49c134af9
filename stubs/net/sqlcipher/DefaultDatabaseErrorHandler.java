// Stand-in for SQLCipher's net.sqlcipher.DefaultDatabaseErrorHandler: a corrupt database is
// closed and its file deleted, so that the next open starts a new one.
package net.sqlcipher;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public final class DefaultDatabaseErrorHandler implements DatabaseErrorHandler {

    @Override
    public void onCorruption(SQLiteDatabase db) {
        String path = db.getPath();
        try {
            db.close();
        } catch (Exception ignored) {
            // already unusable
        }
        if (path != null && !":memory:".equals(path)) {
            for (String suffix : new String[]{"", "-journal", "-wal", "-shm"}) {
                new File(path + suffix).delete();
            }
        }
    }
}
