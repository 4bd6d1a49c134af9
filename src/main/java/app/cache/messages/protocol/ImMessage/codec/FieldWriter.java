package app.cache.messages.protocol.ImMessage.codec;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of a request body.
 */
public final class FieldWriter extends Output {
}
