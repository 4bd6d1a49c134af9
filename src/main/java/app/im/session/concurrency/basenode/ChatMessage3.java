/*
 * Records the timestamp taken from params when read runs and returns null; getPosition exposes
 * that value, which is 0 beforehand.
 */
package app.im.session.concurrency.basenode;

import app.im.session.concurrency.AbstractRecord;
import app.im.session.concurrency.Callback;
import app.im.session.net.packet.reader.Params;

@Callback(id = 23, values = {
        "16"
})
public class ChatMessage3 extends AbstractRecord {

    private long getPosition;

    public ChatMessage3() {
    }

    @Override
    public final Params read(Params params) throws Exception {
        // getTimestamp is called directly on params, so a null argument is not accepted.
        this.getPosition = params.getTimestamp();
        return null;
    }

    public final long getPosition() {
        return this.getPosition;
    }
}
