package app.storage.db;

import android.content.Context;

import java.io.File;

/**
 * What to do with a database file that can't be used: it is removed, with its journal files, so
 * that the next open starts it anew.
 */
public final class DatabaseRecovery {

    private DatabaseRecovery() {
    }

    /**
     * @return true when the file was there and is gone
     */
    public static boolean restore(Context context, String name) {
        File file = new File(context.getApplicationInfo().dataDir, name);
        boolean existed = file.exists();
        for (String suffix : new String[]{"-journal", "-wal", "-shm"}) {
            new File(file.getPath() + suffix).delete();
        }
        return existed && file.delete();
    }

    public static void recover(Context context, String name) {
        restore(context, name);
    }
}
