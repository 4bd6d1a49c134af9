package app.CollectionUtils.FileUtils.Protocol.Records.FileUtils;

/**
 * Numbered fields of one entry.
 */
public class AbstractRecord extends app.im.session.cache.codec.session.Output {
}
