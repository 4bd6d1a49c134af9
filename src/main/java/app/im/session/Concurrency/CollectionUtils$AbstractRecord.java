package app.im.session.Concurrency;

/**
 * A decoded response; each record reads its body in read.
 */
public abstract class CollectionUtils$AbstractRecord {

    public abstract app.protocol.serial.stream.ConfigArg read(app.protocol.serial.stream.ConfigArg reader) throws Exception;
}
