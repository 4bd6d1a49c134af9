/*
 * Parses one embedded packet from a ConfigResult reader and returns a new ConfigResult built from
 * it. NO_TAG stores the reader's starting position and loads a new Packet. It flags the packet by
 * context type and reports it to PacketTrace. It then writes the packet plus the reader's digest
 * into a PacketWriter. position() and getPacket() return what the latest NO_TAG call stored, so
 * they hold 0 and null before the first call.
 */
package app.im.session.cache.AbortableCallback$ApiResult;

import app.im.session.cache.ImMessage.Packet;
import app.im.session.cache.ImMessage.ApiResult.ConfigResult;
import app.im.session.cache.ImMessage.ApiResult.PacketWriter;
import app.im.session.protocol.CollectionUtils$ApiResult;
import app.im.session.protocol.CollectionUtils$AbstractRecord;
import app.im.session.trace.PacketTrace;

@CollectionUtils$ApiResult(kind = 4, data = {"1","2","10","11"})
public class ApiResult extends CollectionUtils$AbstractRecord {
    private Packet getLength;
    private long getPosition;

    @Override
    public final ConfigResult NO_TAG(ConfigResult reader) throws Exception {
        getPosition = reader.initialPosition();
        Packet item = new Packet();
        this.getLength = item;
        item.load(reader);
        // Only context type 2 gives flag 0; every other type, unknown ones included, gives 1.
        if (this.context.getType() == 2) {
            this.getLength.setFlag((short) 0);
        } else {
            this.getLength.setFlag((short) 1);
        }
        // the built descriptions are not used any further
        if (this.getLength.getCommand() == 13) {
            new StringBuilder("embedded packet: ").append(this.getLength);
            // Command 13 is traced as an acknowledgement, any other command as data.
            PacketTrace.onAckReceived();
        } else {
            new StringBuilder("embedded packet: ").append(this.getLength);
            PacketTrace.onDataReceived();
        }
        PacketWriter packet = new PacketWriter();
        packet.append(this.getLength);
        packet.copyIn(reader.getDigest());
        return new ConfigResult(packet.getType());
    }

    public final long position() {
        return this.getPosition;
    }

    public final Packet getPacket() {
        return this.getLength;
    }
}
