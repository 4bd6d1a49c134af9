package app.im.session.dispatch.batch.records;

import app.cache.messages.protocol.ImMessage.body.Packet;
import app.im.session.dispatch.batch.session.BaseTask;

/**
 * A request body: a count, then that many field sets.
 */
public final class Call extends Packet {

    public void ensureCapacity(int count) {
        pack.writeLength(count);
    }

    public Call create(BaseTask task) {
        super.create(task);
        return this;
    }
}
