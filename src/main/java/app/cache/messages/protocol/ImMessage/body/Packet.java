package app.cache.messages.protocol.ImMessage.body;

import app.im.session.cache.codec.session.Parcel;

/**
 * A request's body: the parts written into it, in order.
 */
public class Packet implements Parcel {
    protected final app.im.session.cache.codec.pack.Call pack = new app.im.session.cache.codec.pack.Call();

    public final void create(Parcel part) {
        part.visit(pack);
    }

    @Override
    public final void visit(app.im.session.cache.codec.pack.Call packer) {
        packer.writeBuffer(pack.getBuffer());
    }
}
