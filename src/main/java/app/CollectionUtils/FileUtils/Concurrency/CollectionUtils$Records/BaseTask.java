/*
 * Record whose execute builds a new PositionData from byte 0, passes it to the config's execute
 * call, keeps it and returns null; fetchPosition hands back that same instance.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.protocol.wire.Packet;
import app.CollectionUtils.FileUtils.protocol.wire.FileUtils.PositionData;

@Meta(a = 8, b = "33")
public class BaseTask extends AbstractRecord {

    private PositionData getPosition;

    @Override
    public final Packet.Config execute(final Packet.Config config) throws Exception {
        this.getPosition = new PositionData((byte) 0);
        config.execute(this.getPosition);
        return null;
    }

    /**
     * Returns null until execute has run; each later execute replaces the stored instance.
     */
    public final PositionData fetchPosition() {
        return this.getPosition;
    }
}
