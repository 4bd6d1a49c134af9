/*
 * Builds the message store on CacheItem.Base. The constructor picks a callback by reflection, gets
 * the database location from createDatabase, then hands init the context, that location, the
 * second string and eighteen tables built in place.
 */
package app.im.session;

import android.content.Context;

import app.im.session.CacheItem.AbortableCallback;
import app.im.session.CallbackImpls.StandardCallback;

public final class MsgDatabase extends CacheItem.Base {
    // The flag picks the callback implementation and is passed on to the database path lookup.
    public MsgDatabase(Context context, String str, String str2, boolean z) throws InstantiationException, IllegalAccessException {
        // newInstance needs a public no-argument constructor on the chosen class; a failure
        // surfaces as the checked exceptions this constructor declares.
        super((AbortableCallback) (z ? StandardCallback.class : NoopCallback.class).newInstance());
        // The msghistory table gets eleven fields, lastMsg three, system_msg two and the other
        // fifteen tables one each; the trailing 21 goes to init unchanged.
        init(context, createDatabase(context, str, z), str2, new CacheItem.Table[]{new CacheItem.Table("msghistory").add(new Field19()).add(new Field20()).add(new Field3()).add(new Field4()).add(new Field29()).add(new Field13()).add(new Field11()).add(new Field26()).add(new Field24()).add(new Field17()).add(new Field18()), new CacheItem.Table("lastMsg").add(new Field22()).add(new Field28()).add(new Field1()), new CacheItem.Table("system_msg").add(new Field12()).add(new Field9()), new CacheItem.Table("avchat").add(new Field5()), new CacheItem.Table("message_receipt").add(new Field31()), new CacheItem.Table("send_receipt_record").add(new Field8()), new CacheItem.Table("session_read_record").add(new Field15()), new CacheItem.Table("sender_nick").add(new Field6()), new CacheItem.Table("revoke_message").add(new Field16()), new CacheItem.Table("team_msg_ack").add(new Field10()), new CacheItem.Table("delete_message_record").add(new Field25()), new CacheItem.Table("clear_message_record").add(new Field21()), new CacheItem.Table("roam_msg_has_more").add(new Field7()), new CacheItem.Table("quick_comment").add(new Field27()), new CacheItem.Table("collect_info").add(new Field30()), new CacheItem.Table("msg_pin").add(new Field14()), new CacheItem.Table("session_stick_top").add(new Field2()), new CacheItem.Table("contact_pin_time").add(new Field23())}, 21);
    }

    /**
     * Always uses the fixed name "msg.db", forwarding str and the flag untouched to
     * CacheItem.Base.create.
     */
    public static String createDatabase(Context context, String str, boolean z) {
        return CacheItem.Base.create(context, str, "msg.db", z);
    }
}
