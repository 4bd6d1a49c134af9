package app.im.session.Concurrency;

/**
 * A decoded response; each record reads its body in create.
 */
public abstract class AbstractRecord {

    public abstract app.im.session.protocol.packet.codec.Config create(app.im.session.protocol.packet.codec.Config reader) throws Exception;
}
