package app.protocol.AckRequest.common.data.AckRequest;

import app.im.session.cache.codec.session.Output;

/**
 * A task's property map in a response.
 */
public class BaseTask extends Output {
}
