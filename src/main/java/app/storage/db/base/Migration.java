package app.storage.db.base;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * One part of a database's schema: how it is built at a version, and brought from an older one.
 */
public interface Migration {

    void create(SQLiteDatabase db, int version);

    void upgrade(SQLiteDatabase db, int fromVersion, int toVersion);
}
