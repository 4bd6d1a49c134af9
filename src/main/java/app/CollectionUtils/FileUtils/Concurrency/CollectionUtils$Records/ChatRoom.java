/*
 * Record that decodes a RoomInfo from the config through Packet.FileUtils.process during execute,
 * stores it and returns null; fetchPosition exposes it.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.protocol.wire.Packet;
import app.CollectionUtils.FileUtils.protocol.wire.FileUtils.RoomInfo;

@Meta(a = 8, b = "21")
public class ChatRoom extends AbstractRecord {

    private RoomInfo getPosition;

    @Override
    public final Packet.Config execute(final Packet.Config config) throws Exception {
        this.getPosition = Packet.FileUtils.process(config);
        return null;
    }

    /**
     * Null before execute has run; the stored object itself is returned, not a copy.
     */
    public final RoomInfo fetchPosition() {
        return this.getPosition;
    }
}
