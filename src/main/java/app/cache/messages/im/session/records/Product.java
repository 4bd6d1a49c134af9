package app.cache.messages.im.session.records;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a focus request.
 */
public final class Product extends Packet {
}
