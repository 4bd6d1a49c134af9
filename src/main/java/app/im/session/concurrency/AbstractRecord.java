package app.im.session.concurrency;

/**
 * A decoded response; each record reads its body in read.
 */
public abstract class AbstractRecord {

    public abstract app.im.session.net.packet.reader.Params read(app.im.session.net.packet.reader.Params reader) throws Exception;
}
