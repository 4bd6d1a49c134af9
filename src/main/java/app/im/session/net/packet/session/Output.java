package app.im.session.net.packet.session;

/**
 * Numbered fields of one entry.
 */
public class Output extends app.im.session.proto.impl.session.BaseTask {
}
