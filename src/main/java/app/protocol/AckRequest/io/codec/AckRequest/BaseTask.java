package app.protocol.AckRequest.io.codec.AckRequest;

import app.im.session.cache.codec.session.Output;

/**
 * A property map of a response.
 */
public class BaseTask extends Output {
}
