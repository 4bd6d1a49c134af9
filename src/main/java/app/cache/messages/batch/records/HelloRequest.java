/*
 * Request with SID 14 whose shape depends on a flag fixed at construction. With the flag set, the
 * packet adds session fields 2 and 3 and uses CID 3; without it, the packet holds only field 1 and
 * uses CID 4. The names list is always attached to the packet after the fields are written.
 */
package app.cache.messages.batch.records;

import java.util.List;

import app.cache.messages.core.sync.model.Session;
import app.cache.messages.protocol.ImMessage.body.AckRequest;
import app.cache.messages.protocol.ImMessage.body.Packet;
import app.cache.messages.protocol.ImMessage.codec.FieldWriter;

public final class HelloRequest extends AbortableCallback {

    private final Session callback;

    private final List<String> names;

    private final boolean flag;

    public HelloRequest(Session callback,
                        List<String> names,
                        boolean isResponse) {
        super();
        this.callback = callback;
        this.names = names;
        // Because the flag is final, the CID stays consistent with the Call cached on first
        // call().
        this.flag = isResponse;
    }

    @Override
    public Packet getLength() {
        Packet call = new Packet();
        FieldWriter Output = new FieldWriter();
        Output.getLength(1, this.callback.call());

        // 标志为真时追加字段 2 和 3
        if (this.flag) {
            Output.create(2, this.callback.NO_TAG());

            boolean config = this.callback.getLength();
            // The boolean is sent as an int: true gives 1, false gives 0.
            int level = config ? 1 : 0;
            Output.getLength(3, level);
        }

        call.create(Output);
        // Attached even when names is null, unlike Payload, which checks first.
        AckRequest.getPosition(call, names);
        return call;
    }

    @Override
    public byte setKind() {
        // The starting value is overwritten in both branches, so only the flag decides the result.
        byte i = 3;
        if (this.flag) {
            i = 3;
        } else {
            i = 4;
        }
        return i;
    }

    @Override
    public byte create() {
        return 14;
    }
}
