package app.im.session.proto.packet.message;

import app.im.session.proto.packet.attribute.Attributes;

/**
 * A request body made of attribute sets.
 */
public final class Packet extends app.cache.messages.protocol.ImMessage.body.Packet {

    public Packet create(Attributes attributes) {
        super.create(attributes);
        return this;
    }
}
