package app.CollectionUtils.FileUtils.protocol.codec.Values;

import app.im.session.cache.codec.session.Output;

/**
 * Numbered fields of one value.
 */
public class Value extends Output {
}
