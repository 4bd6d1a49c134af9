/*
 * Overrides sendIds to send the given ids as one AckPacket of type 100 through the shared
 * executor, using the common callback.
 */
package app.message.content.summary.AbortableCallback;

import java.util.List;

import app.message.content.Concurrency.BaseTask.support.AudioUtils;
import app.message.content.Concurrency.BaseNode;
import app.message.content.Concurrency.constant.Callbacks;
import app.message.content.Concurrency.packet.outgoing.AckPacket;

public final class Call extends AudioUtils {

    @Override
    protected final void sendIds(List<Long> list) {
        AckPacket loader = new AckPacket();
        loader.putType((byte) 100);
        // Kind 3 is the only field that differs from the packet AbortableCallback builds.
        loader.putKind((byte) 3);
        loader.putIds(list);
        BaseNode.getExecutor().execute(loader, Callbacks.CALLBACK);
    }

}
