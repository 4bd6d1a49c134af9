package app.cache.messages.protocol.packet.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a group request.
 */
public final class Result extends Packet {
}
