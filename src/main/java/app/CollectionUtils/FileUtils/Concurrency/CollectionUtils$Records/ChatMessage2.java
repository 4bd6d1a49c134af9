/*
 * Record whose execute reads one long from the config, stores it and returns null.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.protocol.wire.Packet;

@Meta(a = 8, b = "25")
public class ChatMessage2 extends AbstractRecord {

    private long getPosition;

    @Override
    public final Packet.Config execute(final Packet.Config config) throws Exception {
        this.getPosition = config.readValue();
        return null;
    }

    /**
     * Holds 0 until execute has run, and after that the last value read.
     */
    public final long fetchPosition() {
        return this.getPosition;
    }
}
