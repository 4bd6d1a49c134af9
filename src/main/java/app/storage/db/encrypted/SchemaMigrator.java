package app.storage.db.encrypted;

import net.sqlcipher.database.SQLiteDatabase;

import app.storage.db.base.Migration;

/**
 * Runs each migration of a database in order.
 */
final class SchemaMigrator {

    private final Migration[] migrations;

    SchemaMigrator(Migration[] migrations) {
        this.migrations = migrations != null ? migrations : new Migration[0];
    }

    void create(SQLiteDatabase db, int version) {
        for (Migration migration : migrations) {
            migration.create(db, version);
        }
    }

    void upgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        for (Migration migration : migrations) {
            migration.upgrade(db, fromVersion, toVersion);
        }
    }
}
