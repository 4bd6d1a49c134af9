package app.cache.messages.protocol.pack.request;

import app.cache.messages.protocol.ImMessage.body.Packet;

/**
 * The body of a thread history request.
 */
public final class Item extends Packet {
}
