package app.im.session.model;

import app.protocol.serial.session.Output;

/**
 * A message as a sync response carries it: its numbered fields.
 */
public final class ChatMessage {
    public final Output fields;

    public ChatMessage(Output fields) {
        this.fields = fields;
    }
}
