package app.im.session.concurrency.Records;

/**
 * A decoded response; each record reads its body in read.
 */
public abstract class AbstractRecord {

    public abstract app.im.session.protocol.pack.Meta.Config read(app.im.session.protocol.pack.Meta.Config reader) throws Exception;
}
