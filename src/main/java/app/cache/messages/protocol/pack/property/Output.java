package app.cache.messages.protocol.pack.property;

/**
 * Numbered fields of a thread history request.
 */
public final class Output extends app.im.session.cache.codec.session.Output {
}
