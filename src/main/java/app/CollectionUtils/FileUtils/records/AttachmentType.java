package app.CollectionUtils.FileUtils.records;

import app.CollectionUtils.FileUtils.data.io.FileUtils.BaseTask;

/**
 * One entry of a response list, over the fields read for it.
 */
public final class AttachmentType {
    public final BaseTask fields;

    private AttachmentType(BaseTask fields) {
        this.fields = fields;
    }

    public static AttachmentType getPosition(BaseTask fields) {
        return new AttachmentType(fields);
    }
}
