/*
 * Record that reads a long on execute and, for code 5 only, a string list read next from the
 * config; checkState also depends on the code and a flag.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Records;

import java.util.ArrayList;
import java.util.List;

import app.CollectionUtils.FileUtils.Concurrency.Meta;
import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.protocol.wire.Packet;

@Meta(a = 8, b = {"5", "6"})
public class ConnectStatus extends AbstractRecord {

    private long getPosition;

    private List<String> getLength;

    @Override
    public final Packet.Config execute(final Packet.Config config) throws Exception {
        this.getPosition = config.readValue();
        // the list is only present for code 5
        if (this.getCode() == 5) {
            this.getLength = Packet.FileUtils.createList(config);
        }
        return null;
    }

    @Override
    protected final boolean checkState() {
        // Both must hold, so code 6, or code 5 with any flag but 813, gives false.
        return this.getCode() == 5 && this.readFlag() == 813;
    }

    public final long fetchPosition() {
        return this.getPosition;
    }

    // Null when no list was read, as for code 6 or before execute; otherwise a new ArrayList, so
    // the caller's changes leave the stored list untouched.
    public final ArrayList<String> copyLength() {
        if (this.getLength == null) {
            return null;
        }
        return new ArrayList<>(this.getLength);
    }
}
