package app.im.session.Context2.pack.records;

import app.cache.messages.protocol.ImMessage.body.Packet;
import app.im.session.Context2.pack.session.BaseTask;

/**
 * A request body made of field sets.
 */
public final class Call extends Packet {

    public void setCount(int count) {
        pack.writeLength(count);
    }

    public Call create(BaseTask task) {
        super.create(task);
        return this;
    }
}
