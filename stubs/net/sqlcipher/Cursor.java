// Stand-in for SQLCipher's net.sqlcipher.Cursor (the native library can't load here): the cursor
// of a query on Android's own SQLite.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
