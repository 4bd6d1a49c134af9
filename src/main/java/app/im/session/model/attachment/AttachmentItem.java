package app.im.session.model.attachment;

/**
 * An object nested in an attachment's JSON: its fields tagged with JsonKey are read and written
 * like the attachment's own.
 */
public interface AttachmentItem {
}
