// Stand-in for SQLCipher's net.sqlcipher.DatabaseErrorHandler: told when a database is found
// corrupt.
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase db);
}
