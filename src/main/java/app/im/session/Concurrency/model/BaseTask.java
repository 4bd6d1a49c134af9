/*
 * Stores the single long that process reads from the unpacker and exposes it through getPosition.
 * The getter returns 0 until process has been called.
 */
package app.im.session.Concurrency.model;

import app.im.session.Concurrency.CollectionUtils.AbstractRecord;
import app.im.session.Concurrency.CollectionUtils.ClassMeta;
import app.im.session.protocol.pack.unpack.Unpacker;

@ClassMeta(kind = 23, data = "15")
public class BaseTask extends AbstractRecord {
    private long getPosition;

    @Override
    public final Unpacker process(Unpacker config) throws Exception {
        getPosition = config.readLong();
        return null;
    }

    public final long getPosition() {
        return getPosition;
    }
}
