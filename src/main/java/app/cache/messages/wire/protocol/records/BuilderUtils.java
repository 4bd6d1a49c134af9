package app.cache.messages.wire.protocol.records;

import java.util.Collection;

import app.im.session.cache.codec.pack.AckRequest;
import app.im.session.cache.codec.pack.Call;

public final class BuilderUtils {

    /**
     * Writes the values as one length-prefixed list.
     */
    public static void fillValues(MessageBuilder builder, Collection<?> values) {
        builder.create((Call packer) -> AckRequest.writeCollection(packer, values));
    }
}
