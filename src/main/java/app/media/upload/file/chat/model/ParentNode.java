package app.media.upload.file.chat.model;

/**
 * The message an attachment belongs to, by its id.
 */
public interface ParentNode {
    String getId();
}
