package app.im.session.proto.packet.attribute;

/**
 * Numbered attributes of a request.
 */
public final class Attributes extends app.im.session.cache.codec.session.Output {
}
