package app.cache.messages.im.session.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a chat room request.
 */
public final class Response extends Packet {
}
