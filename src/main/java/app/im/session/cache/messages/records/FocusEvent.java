/*
 * Wraps one string as a record whose two byte getters return fixed codes and whose getLength
 * builds a packet from that string.
 */
package app.im.session.cache.messages.records;

import app.cache.messages.batch.records.AbortableCallback;
import app.im.session.proto.packet.attribute.Attributes;
import app.im.session.proto.packet.message.Packet;

public final class FocusEvent extends AbortableCallback {
    String length;
    
    public FocusEvent (String length) {
        this.length = length;
    }
    
    @Override
    public final byte setKind() { return 7; }
    
    @Override
    public final byte create() { return 20; }
    
    @Override
    public final Packet getLength() {
        // A new Attributes and Packet are built on each call, with the string passed under key 1.
        Attributes attributes = new Attributes();
        attributes.setKind(1, length);
        return new Packet().create(attributes);
    }
}
