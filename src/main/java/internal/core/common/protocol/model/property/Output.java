package internal.core.common.protocol.model.property;

/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.proto.impl.session.BaseTask {
}
