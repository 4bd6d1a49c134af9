package app.cache.messages.model.pack.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a session request.
 */
public final class Call extends Packet {
}
