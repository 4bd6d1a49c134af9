// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabaseCorruptException: the file is not a
// usable database.
package net.sqlcipher.database;

public class SQLiteDatabaseCorruptException extends SQLiteException {

    public SQLiteDatabaseCorruptException(String message, Throwable cause) {
        super(message, cause);
    }
}
