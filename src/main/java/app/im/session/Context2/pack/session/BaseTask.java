package app.im.session.Context2.pack.session;

/**
 * Numbered fields of a request.
 */
public final class BaseTask extends app.im.session.cache.codec.session.Output {
}
