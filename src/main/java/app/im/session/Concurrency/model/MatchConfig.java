/*
 * Decodes two property blocks in a fixed order from one unpacker. The first becomes the
 * getPosition object and the second a RecentSessionMeta for getLength. Both getters return null
 * until process has run.
 */
package app.im.session.Concurrency.model;

import app.im.session.Concurrency.CollectionUtils.AbstractRecord;
import app.im.session.Concurrency.CollectionUtils.ClassMeta;
import app.im.session.protocol.pack.unpack.PropertyUnpacker;
import app.im.session.protocol.pack.unpack.Unpacker;
import app.cache.userinfo.RecentSessionMeta;

@ClassMeta(kind = 23, data = {"19", "116"})
public class MatchConfig extends AbstractRecord {
    private com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getPosition;
    private RecentSessionMeta getLength;

    @Override
    public final Unpacker process(Unpacker config) throws Exception {
        // each field is built from its own property block, read one after the other
        getPosition = new com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(PropertyUnpacker.unpack(config));
        // Swapping these two reads would hand each constructor the other's block, because both
        // come from the same unpacker in stream order.
        getLength = new RecentSessionMeta(PropertyUnpacker.unpack(config));
        // Returns null; callers get the decoded values through the two getters.
        return null;
    }

    public final com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getPosition() {
        return getPosition;
    }

    public final RecentSessionMeta getLength() {
        return getLength;
    }
}
