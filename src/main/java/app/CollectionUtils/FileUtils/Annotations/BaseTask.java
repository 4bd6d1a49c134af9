package app.CollectionUtils.FileUtils.Annotations;

import app.im.session.model.attachment.AttachmentItem;

/**
 * Holder of the marker the bot templates' nested JSON objects implement.
 */
public class BaseTask {

    /** An object nested in a template's JSON, read through its JsonKey fields. */
    public interface Call extends AttachmentItem {
    }
}
