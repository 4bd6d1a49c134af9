package app.storage.db.encrypted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.db.base.Migration;

@RunWith(RobolectricTestRunner.class)
public class EncryptedDatabaseTest {

    private static final Migration NOTES = new Migration() {
        @Override
        public void create(SQLiteDatabase db, int version) {
            db.execSQL("CREATE TABLE notes (text TEXT" + (version >= 2 ? ", pinned INTEGER DEFAULT 0" : "") + ")");
        }

        @Override
        public void upgrade(SQLiteDatabase db, int from, int to) {
            if (from < 2 && to >= 2) {
                db.execSQL("ALTER TABLE notes ADD COLUMN pinned INTEGER DEFAULT 0");
            }
        }
    };

    @Test
    public void createsAtItsVersionUpgradesOnReopenAndDoesNothingOnceClosed() {
        Context context = RuntimeEnvironment.getApplication();
        BaseTask db = new BaseTask();
        assertTrue(db.open(context, "user/notes.db", "pw", new Migration[]{NOTES}, 1));
        ContentValues values = new ContentValues();
        values.put("text", "a");
        db.insert("notes", null, values);
        db.close();
        assertFalse(db.hasDatabase());
        assertEquals(-1, db.insert("notes", null, values));

        assertTrue(db.open(context, "user/notes.db", "pw", new Migration[]{NOTES}, 2));
        db.execSql("UPDATE notes SET pinned = 1");
        assertEquals(1, db.getCount("notes", "pinned = 1"));
        db.close();
    }
}
