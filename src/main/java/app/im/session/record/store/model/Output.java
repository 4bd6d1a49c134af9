package app.im.session.record.store.model;

/**
 * Numbered fields of one stored entry.
 */
public class Output extends app.CollectionUtils.FileUtils.Context2.Kind.FileUtils.Output {
}
