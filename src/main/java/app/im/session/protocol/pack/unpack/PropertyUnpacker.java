package app.im.session.protocol.pack.unpack;

import app.im.session.protocol.pack.data.Output;

/**
 * Reads one property block from a response body.
 */
public final class PropertyUnpacker {

    public static Output unpack(Unpacker unpacker) {
        Output output = new Output();
        output.visit(unpacker);
        return output;
    }
}
