/*
 * Builds at most one outgoing AckPacket from a list of ack entries. process keeps the long at
 * offset 12 of each entry whose int at offset 0 is 2, then hands a packet of type 100 and kind 2
 * to the shared executor; accept admits every request.
 */
package app.message.content.summary.AbortableCallback;

import java.util.ArrayList;
import java.util.List;

import app.message.content.Concurrency.BaseTask.CollectionUtils.AbstractRecord;
import app.message.content.Concurrency.BaseNode;
import app.message.content.Concurrency.Protocol$Request;
import app.message.content.Concurrency.constant.Callbacks;
import app.message.content.Concurrency.packet.outgoing.AckPacket;
import app.message.content.proto.codec.frame.AckEntry;

public final class AbortableCallback extends AbstractRecord {

    @Override
    protected final void process(List<AckEntry> list, int flag) {
        List<Long> dialogueIds = new ArrayList<>();
        // Collect the ids of the entries whose type field is 2
        for (AckEntry abstractAckRequest : list) {
            long packetId = abstractAckRequest.readLong(12);
            int type = abstractAckRequest.readInt(0);
            if (type == 2) {
                dialogueIds.add(packetId);
            }
        }
        // Sending is skipped when nothing matched, so an empty list or one with no type-2 entries
        // produces no packet.
        if (!dialogueIds.isEmpty()) {
            AckPacket loader = new AckPacket();
            loader.putType((byte) 100);
            loader.putKind((byte) 2);
            loader.putIds(dialogueIds);
            BaseNode.getExecutor().execute(loader, Callbacks.CALLBACK);
        }
    }

    @Override
    protected final void prepare(AckEntry task) {
        task.writeRange(0, 2);
    }

    @Override
    protected final boolean accept(Protocol$Request protocol) {
        // No filtering: every request is accepted.
        return true;
    }

}
