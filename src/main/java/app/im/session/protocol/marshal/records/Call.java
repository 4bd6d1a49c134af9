package app.im.session.protocol.marshal.records;

import app.cache.messages.protocol.ImMessage.body.Packet;
import app.im.session.protocol.marshal.session.BaseTask;

/**
 * A request body made of field sets.
 */
public final class Call extends Packet {

    public Call create(BaseTask task) {
        super.create(task);
        return this;
    }
}
