package app.cache.messages.protocol.ImMessage.body;

import java.util.List;

import app.im.session.cache.codec.pack.Call;

public final class AckRequest {

    /**
     * Appends a length-prefixed list of names to the body.
     */
    public static void getPosition(Packet packet, List<String> names) {
        packet.create((Call packer) -> app.im.session.cache.codec.pack.AckRequest.writeCollection(packer, names));
    }
}
