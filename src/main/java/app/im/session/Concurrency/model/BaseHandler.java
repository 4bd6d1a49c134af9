/*
 * Decodes one long from the given unpacker when process is called and holds it for getPosition. If
 * process has not run, the getter gives 0.
 */
package app.im.session.Concurrency.model;

import app.im.session.Concurrency.CollectionUtils.AbstractRecord;
import app.im.session.Concurrency.CollectionUtils.ClassMeta;
import app.im.session.protocol.pack.unpack.Unpacker;

@ClassMeta(kind = 23, data = "4")
public class BaseHandler extends AbstractRecord {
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
