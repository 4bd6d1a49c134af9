package app.im.session.Concurrency.CollectionUtils;

/**
 * A decoded response; each record reads its body in process.
 */
public abstract class AbstractRecord {

    public abstract app.im.session.protocol.pack.unpack.Unpacker process(app.im.session.protocol.pack.unpack.Unpacker reader) throws Exception;
}
