package app.cache.messages.protocol.packet.records;

import app.cache.messages.protocol.ImMessage.body.Packet;
import app.cache.messages.protocol.packet.session.FieldMessage;

/**
 * The body of a session request: an optional text, then the fields.
 */
public final class Builder extends Packet {

    public Builder setText(String text) {
        pack.writeString(text);
        return this;
    }

    public Builder setMessage(FieldMessage message) {
        create(message);
        return this;
    }
}
