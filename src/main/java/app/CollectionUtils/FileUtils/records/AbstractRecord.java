package app.CollectionUtils.FileUtils.records;

/**
 * A decoded response; each record reads its body in process.
 */
public abstract class AbstractRecord {

    public abstract app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType process(app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType reader) throws Exception;
}
