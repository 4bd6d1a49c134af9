/*
 * Request with SID 14 and CID 5 whose packet carries only the session's call() value as field 1.
 */
package app.cache.messages.batch.records;

import app.cache.messages.core.sync.model.Session;
import app.cache.messages.protocol.ImMessage.body.Packet;
import app.cache.messages.protocol.ImMessage.codec.FieldWriter;

public final class Ack extends AbortableCallback {

    private final Session callback;

    public Ack(Session callback) {
        super();
        this.callback = callback;
    }

    @Override
    public Packet getLength() {
        Packet call = new Packet();
        FieldWriter Output = new FieldWriter();
        // The whole body is this single field, so Ack holds no state beyond the session.
        Output.getLength(1, this.callback.call());
        call.create(Output);
        return call;
    }

    @Override
    public byte create() {
        return 14;
    }

    @Override
    public byte setKind() {
        return 5;
    }
}
