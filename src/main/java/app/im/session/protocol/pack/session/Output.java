package app.im.session.protocol.pack.session;

/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.proto.impl.session.BaseTask {
}
