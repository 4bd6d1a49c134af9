package app.cache.messages.model.message.FileUtils;

/**
 * Numbered fields of one message record.
 */
public final class Record extends app.im.session.cache.codec.session.Output {
}
