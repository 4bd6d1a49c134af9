package app.CollectionUtils.FileUtils.data.io.FileUtils;

/**
 * Numbered fields of one entry.
 */
public class BaseTask extends app.im.session.cache.codec.session.Output {
}
