/*
 * Request with SID 14 that sends the session's call() value as field 1 and, if a names list was
 * given, attaches it to the packet. The same null check on names picks the CID, so the packet
 * contents and the CID agree.
 */
package app.cache.messages.batch.records;

import java.util.List;

import app.cache.messages.core.sync.model.Session;
import app.cache.messages.protocol.ImMessage.body.AckRequest;
import app.cache.messages.protocol.ImMessage.body.Packet;
import app.cache.messages.protocol.ImMessage.codec.FieldWriter;

public final class Payload extends AbortableCallback {

    private final Session callback;

    private List<String> names;

    public Payload(Session callback,
                           List<String> names) {
        super();
        this.callback = callback;
        this.names = names;
    }

    @Override
    public Packet getLength() {
        Packet call = new Packet();
        FieldWriter Output = new FieldWriter();
        Output.getLength(1, this.callback.call());
        call.create(Output);
        List<String> arr = this.names;
        // With null names nothing is attached, which matches the CID 7 chosen in setKind().
        if (null != arr) {
            AckRequest.getPosition(call, arr);
        }
        return call;
    }

    @Override
    public byte setKind() {
        // 无名称列表时使用 CID 7
        return (null == names) ? (byte)7 : (byte)6;
    }

    @Override
    public byte create() {
        return 14;
    }
}
