package app.CollectionUtils.FileUtils.Context2.Kind.FileUtils;

/**
 * Numbered fields of one stored entry.
 */
public class Output extends app.im.session.proto.impl.session.BaseTask {
}
