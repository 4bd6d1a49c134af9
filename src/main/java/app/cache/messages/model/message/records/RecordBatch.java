package app.cache.messages.model.message.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a message-record request: an optional count, then the records.
 */
public final class RecordBatch extends Packet {

    public void setCount(int count) {
        pack.writeLength(count);
    }
}
