package app.cache.messages.model.pack.messages;

/**
 * Numbered fields of a session request.
 */
public final class Output extends app.im.session.cache.codec.session.Output {
}
