/*
 * Stores the timestamp from the params given to read, which returns null; getPosition returns it,
 * or 0 before read has run.
 */
package app.im.session.concurrency.basenode;

import app.im.session.concurrency.AbstractRecord;
import app.im.session.concurrency.Callback;
import app.im.session.net.packet.reader.Params;

@Callback(id = 23, values = {
        "13"
})
public class CacheStore extends AbstractRecord {

    private long getPosition;

    public CacheStore() {
    }

    @Override
    public final Params read(Params params) throws Exception {
        // There is no null branch, so params must be non-null.
        this.getPosition = params.getTimestamp();
        return null;
    }

    public final long getPosition() {
        return this.getPosition;
    }
}
