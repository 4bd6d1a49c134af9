/*
 * Keeps the server id taken from the params passed to read, which returns null; getPosition
 * reports it and stays 0 until read runs.
 */
package app.im.session.concurrency.basenode;

import app.im.session.concurrency.AbstractRecord;
import app.im.session.concurrency.Callback;
import app.im.session.net.packet.reader.Params;

@Callback(id = 23, values = {
        "9"
})
public class BaseNode extends AbstractRecord {

    private int getPosition = 0;

    public BaseNode() {
    }

    @Override
    public final Params read(Params params) throws Exception {
        // Params must be non-null here, since getServerId is called on it directly.
        this.getPosition = params.getServerId();
        return null;
    }

    public final int getPosition() {
        return this.getPosition;
    }
}
