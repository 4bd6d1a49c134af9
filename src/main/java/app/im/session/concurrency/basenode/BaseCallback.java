/*
 * Decodes a message made of two Output values, both taken from one Params by Session.read. read
 * stores them and returns null, and the getters hand them back.
 */
package app.im.session.concurrency.basenode;

import app.im.session.concurrency.AbstractRecord;
import app.im.session.concurrency.Callback;
import app.im.session.net.packet.reader.Params;
import app.im.session.net.packet.reader.Session;
import app.im.session.net.packet.session.Output;

@Callback(id = 23, values = {
        "6",
        "104"
})
public class BaseCallback extends AbstractRecord {

    private Output getPosition;

    private Output getLength;

    public BaseCallback() {
    }

    @Override
    public final Params read(Params params) throws Exception {
        // These two calls run in this order, so the first Output goes to getPosition and the
        // second to getLength.
        this.getPosition = Session.read(params);
        this.getLength = Session.read(params);
        return null;
    }

    public final Output getPosition() {
        return this.getPosition;
    }

    public final Output getLength() {
        return this.getLength;
    }
}
