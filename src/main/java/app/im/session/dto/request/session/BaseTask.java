package app.im.session.dto.request.session;

/**
 * Numbered fields of a request.
 */
public final class BaseTask extends app.im.session.cache.codec.session.Output {
}
