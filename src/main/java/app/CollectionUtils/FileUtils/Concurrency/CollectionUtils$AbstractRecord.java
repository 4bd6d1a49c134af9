package app.CollectionUtils.FileUtils.Concurrency;

/**
 * A decoded response; each record reads its body in read.
 */
public abstract class CollectionUtils$AbstractRecord {

    public abstract app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec read(app.CollectionUtils.FileUtils.Protocol.Records.Info.Spec reader) throws Exception;
}
