/*
 * Reads one property block from the unpacker in process and wraps it in a SessionData, which
 * getPosition then returns. Until process has run, the getter returns null.
 */
package app.im.session.Concurrency.model;

import app.im.session.Concurrency.CollectionUtils.AbstractRecord;
import app.im.session.Concurrency.CollectionUtils.ClassMeta;
import app.im.session.protocol.pack.property.Property;
import app.im.session.protocol.pack.unpack.PropertyUnpacker;
import app.im.session.protocol.pack.unpack.Unpacker;
import app.cache.userinfo.SessionData;

@ClassMeta(kind = 23, data = {"12", "112", "14", "114"})
public class AckRequest extends AbstractRecord {
    private SessionData getPosition;

    @Override
    public final Unpacker process(Unpacker config) throws Exception {
        Property output = PropertyUnpacker.unpack(config);
        getPosition = new SessionData(output);
        // Returns null; the decoded value is kept only in the field and is read back through the
        // getter.
        return null;
    }

    public final SessionData getPosition() {
        return getPosition;
    }
}
