package app.cache.messages.protocol.packet.messages;

/**
 * Numbered fields of one group entry.
 */
public final class GroupMessage extends app.im.session.cache.codec.session.Output {
}
