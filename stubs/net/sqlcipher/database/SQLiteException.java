// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException: a failed database call.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
