package app.im.session.protocol.pack.unpack;

import app.im.session.protocol.pack.property.Property;

/**
 * Reads one property block from a response body.
 */
public final class PropertyUnpacker {

    public static Property unpack(Unpacker unpacker) {
        Property output = new Property();
        output.visit(unpacker);
        return output;
    }
}
