/*
 * Decodes a message holding a timestamp followed by a counted list of user-info records. read
 * fills both fields from the same Params, calling Session.read once per entry, and always returns
 * null; the two getters expose the results afterwards.
 */
package app.im.session.concurrency.basenode;

import java.util.ArrayList;

import app.im.session.concurrency.AbstractRecord;
import app.im.session.concurrency.Callback;
import app.cache.userinfo.UserInfoRecord;
import app.im.session.net.packet.reader.Params;
import app.im.session.net.packet.reader.Session;
import app.im.session.net.packet.session.Output;

@Callback(id = 23, values = {
        "11"
})
public class AppContextHolder extends AbstractRecord {

    private long getPosition;

    private ArrayList<UserInfoRecord> getLength;

    public AppContextHolder() {
    }

    @Override
    public final Params read(Params params) throws Exception {
        // With null params the list becomes empty and the timestamp keeps its prior value, so
        // getLength returns a list, not null, after any read.
        if (params == null) {
            this.getLength = new ArrayList<>(0);
            return null;
        }
        this.getPosition = params.getTimestamp();
        final int size = params.getSize();
        this.getLength = new ArrayList<>(size);
        // The size comes first, so a size of 3 means three Session.read calls and three
        // UserInfoRecord entries, in the order read.
        for (int i = 0; i < size; ++i) {
            final Output output = Session.read(params);
            this.getLength.add(new UserInfoRecord(output));
        }
        return null;
    }

    public final long getPosition() {
        return this.getPosition;
    }

    public final ArrayList<UserInfoRecord> getLength() {
        return this.getLength;
    }
}
